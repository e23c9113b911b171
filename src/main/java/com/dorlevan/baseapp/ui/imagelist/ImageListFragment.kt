package com.dorlevan.baseapp.ui.imagelist

import com.jsmobile.animatronics.R
import app.binding.ImageListFragmentBinding
import app.cache.annotation.SetLayout
import com.dorlevan.base.extensions.dpToPx
import com.dorlevan.base.extensions.setup
import com.dorlevan.base.extensions.setupAdSlot
import com.dorlevan.base.extensions.verticalGrid
import com.dorlevan.baseapp.common.base.BaseFragmentNavigation
import com.dorlevan.baseapp.ui.ItemRVA
import ads.manager.AdSlotManager
import ui.imagelist.args.ImageListFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
    Fragment sınıfı
    tagName değerine göre
    kategorideki fotoğrafları recyclerview da göstermek için oluşturulmuştur
    BaseFragmentNavigation sınıfının alt sınıfıdır
 */
@SetLayout(R.layout.image_list_fragment)
class ImageListFragment : BaseFragmentNavigation() {

    //tagName verisi ve ViewModel isteği için oluşturduğumuz ViewModel değişkeni
    private val viewModel: ImageListViewModel by viewModel()


    //tagName'e göre itemlerin basıldığı recyclerview'in adapter'ı
    private val itemAdapter: ItemRVA by inject<ItemRVA>()

    //imagelist fragmentın layoutu için binding nesnesi
    internal lateinit var binding: ImageListFragmentBinding

    override fun onNavigationReady() {
        //binding nesnesini al
        binding = getBinding()
        binding.bannerContainer.setupAdSlot()
        binding.includedLayout.recyclerView.setup(dpToPx(100))
        //argümanlardan tagName değerini al
        arguments?.let {
            viewModel.tagName = ImageListFragmentArgs.fromBundle(it).tagName ?: ""
        }

        //imagelistFragmenttaki title kısmı
        binding.toolbarTitle.text = viewModel.tagName
        itemAdapter.navController = navController
        // The adapter's tag and type are those of the list loaded, so the tag must be read before
        // this point.
        itemAdapter.categoryName = viewModel.tagName
        itemAdapter.itemType = 0

        binding.includedLayout.recyclerView.verticalGrid(3)
        binding.includedLayout.recyclerView.adapter = itemAdapter
        // The ViewModel loads pages, so tagName must already be set when the first load starts.
        binding.includedLayout.stateView.setPaginationListener(viewModel)
        binding.toolbarButton.setOnClickListener {
            // The back button goes through the activity and does nothing once the fragment is
            // detached.
            activity?.onBackPressed()
        }

    }

    //imagelist fragmentı sayfaya geri dönüldüğünde yapılacak işlem
    override fun onResume() {
        super.onResume()

        // The native ad is shown again on each resume, after the banner slot was set up in
        // onNavigationReady.
        AdSlotManager.showBanner(binding.bannerContainer)
    }
}
