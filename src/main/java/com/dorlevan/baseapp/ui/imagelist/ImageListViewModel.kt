/*
 * Loads the items for one tag when a ContentView asks for a page, then passes the list through
 * AdSlotManager.loadAds before handing it to that view and marking pagination finished. The
 * fragment must set tagName before the first page request.
 */
package com.dorlevan.baseapp.ui.imagelist

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cache.base.BaseViewModel
import com.dorlevan.base.view.ContentView
import com.dorlevan.baseapp.data.DataUseCase
import kotlinx.coroutines.launch
import ads.manager.AdSlotManager

//imagelistfragmentın viewModel sınıfıdır
/*
    ViewModel sınıfı
    BaseViewModel sınıfından extend edilerek oluşturuldu
    DataUseCase Dependency Injection ile verilir
 */
class ImageListViewModel(application: Application, private val dbDataUseCase: DataUseCase) :
    BaseViewModel(application), ContentView.PaginationListener {

    //tagNameyi tutan değişken
    var tagName: String = ""

    /**
     * page and totalItems are ignored, so every request loads the whole list for tagName with type
     * 0.
     */
    override fun onPageRequested(contentView: ContentView, page: Int, totalItems: Int) {
        viewModelScope.launch {
            try {
                val items =
                    dbDataUseCase.getItems(tagName, 0)
                AdSlotManager.loadAds(items, false, false) {
                    contentView.setItems(it, false)
                    // Pagination is marked finished right after this single load.
                    contentView.setPaginationFinished(true)
                }
            } catch (e: Exception) {
                // A failure while loading or preparing ads is passed to the view instead of its
                // items.
                contentView.setError(e)
            }
        }
    }
}
