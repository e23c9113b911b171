/*
 * Supplies the list page's data: a page request loads every item for the current page params in
 * one call and shuffles them for RANDOM. The list then goes to both the items LiveData, which the
 * fragment observes to reload ads, and the requesting ContentView. getPageParams maps pageType to
 * the name and item type used by both loading and the fragment's adapter.
 */
package com.dorlevan.baseapp.ui.contentlist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.base.BaseViewModel
import app.cache.recycler.ListItem
import com.dorlevan.base.view.ContentView
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.data.DataUseCase
import kotlinx.coroutines.launch

class ContentListViewModel(
    application: Application,
    val dbDataUseCase: DataUseCase
) : BaseViewModel(application), ContentView.PaginationListener {

    var pageType: PageType? = null
    val items = MutableLiveData<ArrayList<ListItem>>()
    override fun onPageRequested(contentView: ContentView, page: Int, totalItems: Int) {
        // Runs in viewModelScope, so clearing the view model cancels it; any exception from
        // getItems is passed to setError instead.
        viewModelScope.launch {
            try {
                val (appName, itemType) = getPageParams()
                // A copy, so shuffling never reorders the list held in the memory cache.
                val items = ArrayList<ListItem>(dbDataUseCase.getItems(appName, itemType))
                if (pageType == PageType.RANDOM) {
                    items.shuffle()
                }
                this@ContentListViewModel.items.value = items
                contentView.setItems(items, false)
                // Everything arrives in one call, so pagination ends after the first page whatever
                // page or totalItems say.
                contentView.setPaginationFinished(true)
            } catch (e: Exception) {
                contentView.setError(e)
            }
        }
    }

    /**
     * For example, COLLECTION gives ("collection", 1) and CATEGORY gives (current app name, 1);
     * the name is null when AppCache.currentApp is null.
     */
    fun getPageParams(): Pair<String?, Int> {
        return when (pageType) {
            PageType.LATEST -> AppCache.currentApp?.appName to 0
            PageType.RANDOM -> AppCache.currentApp?.appName to 0
            PageType.CATEGORY -> AppCache.currentApp?.appName to 1
            PageType.COLLECTION -> "collection" to 1
            PageType.FAVORITE, null -> AppCache.currentApp?.appName to 0
        }
    }
}
