package com.dorlevan.baseapp.ui.favorites

import com.jsmobile.animatronics.R
import app.binding.ContentViewBinding
import app.cache.annotation.SetLayout
import com.dorlevan.base.extensions.dpToPx
import com.dorlevan.base.extensions.setup
import com.dorlevan.base.extensions.verticalGrid
import com.dorlevan.base.extensions.withArgs
import com.dorlevan.baseapp.common.base.BaseFragmentNavigation
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.data.DataSource
import com.dorlevan.baseapp.ui.ItemRVA
import org.koin.android.ext.android.inject

/*
    Fragment sınıfı
    Favori sayfasının fragment sınıfı
    BaseFragmentNavigation sınıfının alt sınıfıdır
 */
@SetLayout(R.layout.layout_list)
class FavoritesFragment : BaseFragmentNavigation() {

    //favoriler fragmentının layoutu için binding
    internal lateinit var binding: ContentViewBinding

    //favoriler fragmentının itemAdapter değişkeni
    private val itemAdapter: ItemRVA by inject<ItemRVA>()

    /**
     * Runs once navigation is ready, so navController is set before it is handed to the adapter.
     */
    override fun onNavigationReady() {
        //binding nesnesini al
        binding = getBinding();

        binding.recyclerView.setup(dpToPx(100))
        binding.recyclerView.verticalGrid(3)
        itemAdapter.navController = navController
        // Favorites come from shared preferences rather than a remote source, unlike the image
        // list screen.
        itemAdapter.dataSource = DataSource.SHARED_PREFERENCES
        binding.recyclerView.adapter = itemAdapter
    }


    //favoriler fragmentı sayfaya geri dönüldüğünde yapılacak işlem
    override fun onResume() {
        // Favorites are re-read on every resume so items added or removed on another screen show
        // up here; a null cache leaves the list as it was.
        super.onResume()
        //AppCache sınıfının favorites değişkenini stateView'e ver
        AppCache.favorites?.let { binding.stateView.setItems(it, true) }
    }

    companion object {
        fun newInstance() = FavoritesFragment().withArgs(FavoritesFragmentNewInstanceBundle)
    }

}
