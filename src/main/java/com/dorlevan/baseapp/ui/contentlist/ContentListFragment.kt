/*
 * Shows a grid list of items whose source and layout depend on a PageType passed in the arguments.
 * onNavigationReady reads that type, sets up the grid and the injected adapter, and wires the view
 * model's items LiveData to the shared adsReadyLiveData flag so a true value reloads ad slots into
 * the adapter. For RANDOM pages a swipe refresh retry also reloads ads and stores the result as
 * memory items. onFirstVisible then attaches the view model as the pagination listener, which
 * relies on binding already being set by onNavigationReady.
 */
package com.dorlevan.baseapp.ui.contentlist

import ads.manager.AdSlotManager
import app.binding.ContentViewBinding
import app.referrer.AppViewModel
import app.cache.annotation.SetLayout
import com.jsmobile.animatronics.R
import com.dorlevan.base.extensions.dpToPx
import com.dorlevan.base.extensions.observe
import com.dorlevan.base.extensions.setup
import com.dorlevan.base.extensions.verticalGrid
import com.dorlevan.base.extensions.withArgs
import com.dorlevan.baseapp.common.base.BaseFragmentNavigation
import com.dorlevan.baseapp.data.model.Item
import com.dorlevan.baseapp.ui.ItemRVA
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@SetLayout(R.layout.layout_list)
class ContentListFragment : BaseFragmentNavigation() {

    private val viewModel by viewModel<ContentListViewModel>()
    private val adapter by inject<ItemRVA>()
    private val sharedViewModel by sharedViewModel<AppViewModel>()

    lateinit var binding: ContentViewBinding

    override fun onNavigationReady() {
        binding = getBinding()

        // A missing argument or a non-PageType value gives null, which the view model maps like
        // FAVORITE and which gets a three-column grid here.
        viewModel.pageType = arguments?.getSerializable("intent_type") as? PageType

        binding.recyclerView.setup(dpToPx(100))
        // Only CATEGORY and COLLECTION get two columns; LATEST, RANDOM, FAVORITE and null get
        // three.
        val spanCount = if (viewModel.pageType == PageType.CATEGORY || viewModel.pageType == PageType.COLLECTION) {
            2
        } else {
            3
        }
        binding.recyclerView.verticalGrid(spanCount)

        adapter.navController = navController
        // Both calls return the same pair because pageType does not change between them.
        adapter.categoryName = viewModel.getPageParams().first
        adapter.itemType = viewModel.getPageParams().second
        adapter.apply {
            footerVisible = false
            updateFooter(true)
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        if (viewModel.pageType == PageType.RANDOM) {
            binding.stateView.swipeRefreshLayout?.isEnabled = true
            // The callback's list is both cached and shown: only its Item entries go to
            // setMemoryItems, and a null result caches an empty list.
            binding.stateView.retryAction = {
                AdSlotManager.loadAds(adapter.items, true, true) {
                    val pageParams = viewModel.getPageParams()
                    adapter.itemType = pageParams.second
                    adapter.categoryName = pageParams.first
                    viewModel.dbDataUseCase.setMemoryItems(pageParams.first, pageParams.second, it?.filterIsInstance<Item>() ?: emptyList())
                    adapter.submitItems(it)
                }
            }
        }
        // The observer on adsReadyLiveData is registered again each time items emits, after the
        // previous one is removed, so one true value triggers one ad reload.
        observe(viewModel.items) {
            sharedViewModel.adsReadyLiveData.removeObservers(this)
            // Refresh the ad slots whenever the shared flag reports true
            observe(sharedViewModel.adsReadyLiveData) {
                if (it == true) {
                    // Page params are read again inside the callback so the adapter's itemType and
                    // categoryName match the view model when the ads arrive.
                    AdSlotManager.loadAds(adapter.items, false, false) {
                        val pageParams = viewModel.getPageParams()
                        adapter.itemType = pageParams.second
                        adapter.categoryName = pageParams.first
                        adapter.submitItems(it)
                    }
                }
            }
        }
    }

    override fun onFirstVisible() {
        // binding is lateinit, so this throws if it runs before onNavigationReady has assigned it.
        binding.stateView.setPaginationListener(viewModel)
    }

    companion object {

        /**
         * The key must match the one read in onNavigationReady, or the page type arrives as null.
         */
        fun newInstance(pageType: PageType) = ContentListFragment().withArgs {
            putSerializable("intent_type", pageType)
        }
    }
}
