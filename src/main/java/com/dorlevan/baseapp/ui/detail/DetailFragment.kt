/*
 * Shows a horizontally paged gallery of items for one app or tag, with a bottom sheet of shuffled
 * suggestions, and handles download, share, favorite and "set" actions for the page in view.
 * Navigation arguments choose the data source, tag and item type before a coroutine loads the
 * list, either through the view model or from JSON stored in SharedPreferences. currentItem is the
 * shared state: page selection updates it, and every action button reads it. Premium items go
 * through a reward ad whose callbacks clear the premium flag and call navigateOrUnlock again, so
 * the second pass opens the cropper.
 */
package com.dorlevan.baseapp.ui.detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.view.View
import android.widget.Toast
import androidx.core.util.Pair
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jsmobile.animatronics.R
import com.dorlevan.base.BaseApp
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.base.BaseFragmentNavigation
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.data.DataSource
import com.dorlevan.baseapp.data.model.Item
import com.dorlevan.baseapp.ui.ItemRVA
import com.dorlevan.base.extensions.createDynamicLink
import com.dorlevan.base.extensions.dpToPx
import com.dorlevan.base.extensions.gone
import com.dorlevan.base.extensions.setup
import com.dorlevan.base.extensions.setupAdSlot
import com.dorlevan.base.extensions.show
import com.dorlevan.base.extensions.verticalGrid
import app.cache.annotation.SetLayout
import app.core.base.view.download.ImageDownloader
import app.cache.recycler.ItemClickListener
import app.cache.recycler.ListItem
import app.navigation.OpenCropperAction
import ads.manager.AdSlotManager
import app.analytics.AnalyticsHolder
import app.binding.DetailBinding
import app.detail.DetailAdapter
import app.detail.DetailFragmentArgs
import app.detail.DetailViewModel
import app.detail.FavoriteMapper
import app.detail.FavoriteObserver
import app.detail.SheetCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale
import kotlin.math.min

@SetLayout(R.layout.detail_fragment)
class DetailFragment : BaseFragmentNavigation() {
    internal lateinit var binding: DetailBinding
    private val viewModel: DetailViewModel by viewModel()
    private val itemAdapter: ItemRVA by inject() //Suggested wallpapers
    private val pagerAdapter: DetailAdapter = DetailAdapter()
    /**
     * Starts empty and is replaced once the load coroutine finishes; page selections before then
     * resolve to a null currentItem.
     */
    private var items: List<Item> = mutableListOf()
    private var currentPosition: Int = 0
    private var itemType: Int = 0
    /**
     * Id of the item to open on, matched against the loaded list to pick the starting page.
     */
    private var selectedItemId: String? = null
    internal var currentItem: Item? = null
    private var dataSource = DataSource.FIRESTORE
    /**
     * Default taken from the cached current app, replaced by the tagName argument whenever
     * arguments are present.
     */
    private var appName: String? = AppCache.currentApp?.appName

    override fun onNavigationReady() {
        binding = getBinding()
        binding.bannerContainer.setupAdSlot()
        binding.suggestedRecycler.setup(dpToPx(100))

        // Without arguments the defaults stay: FIRESTORE, the cached app name, type 0 and no
        // selected id.
        arguments?.let {
            dataSource = DetailFragmentArgs.fromBundle(it).dataSource
            appName = DetailFragmentArgs.fromBundle(it).tagName
            itemType = DetailFragmentArgs.fromBundle(it).itemType
            selectedItemId = DetailFragmentArgs.fromBundle(it).itemId
        }

        binding = getBinding()
        binding.setDetail(viewModel)

        // Nested scrolling of the suggestion grid is turned off in both branches; before Lollipop
        // this goes through the NestedScrollingChild interface, and only if the view implements
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.suggestedRecycler.isNestedScrollingEnabled = false
        } else if (binding.suggestedRecycler is NestedScrollingChild) {
            (binding.suggestedRecycler as NestedScrollingChild).isNestedScrollingEnabled =
                false
        }

        binding.imgBack.setOnClickListener { activity?.onBackPressed() }
        binding.downloadButton.setOnClickListener { onDownloadClick() }
        binding.shareButton.setOnClickListener { onShareClick() }
        binding.tvSet.setOnClickListener { navigateOrUnlock() }

        if (AppCache.isHaveFavoritesTab) {
            binding.favoritesButton.show()
            binding.favoritesButton.setOnClickListener { invokeFavorites() }
        } else {
            binding.favoritesButton.gone()
        }

        pagerAdapter.listener =
            object : ItemClickListener {
                // The tapped item is used only as a null check; the action runs on currentItem.
                override fun onImageClick(items: List<ListItem?>?, index: Int) {
                    val item = items?.get(index) as? Item
                    item?.let {
                        navigateOrUnlock()
                    }
                }

                // A container tap opens the reward flow for the tapped index rather than for
                // currentItem.
                override fun onContainerClick(itemList: List<ListItem?>?, index: Int) {
                    showRewardAd(itemList, index)
                }
            }
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = pagerAdapter
        // Two pages stay attached on each side, so neighbouring pages exist for the transformer to
        // shift into view.
        binding.viewPager.offscreenPageLimit = 2

        val pageMarginPx = dpToPx(28)
        val offsetPx = dpToPx(28)
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            val offset = position * -(2 * offsetPx + pageMarginPx)
            val orientation = binding.viewPager.orientation
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // In right-to-left layouts the shift is negated so neighbouring pages still move
                // toward the centre.
                if (ViewCompat.getLayoutDirection(binding.viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }
        }
        binding.viewPager.setPageTransformer(pageTransformer)

        //region ViewPager2 adapter page callback
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The initial load sets currentPosition itself, so an unchanged position is
                // skipped to avoid loading details and logging the view twice.
                if (currentPosition == position) return

                currentPosition = position
                currentItem = items.getOrNull(position)
                loadItemDetails(item = currentItem)

                AdSlotManager.showInterstitial(false)
                AnalyticsHolder.tracker.logEvent("image_viewed") { put("item_name", currentItem?.name) }
            }
        })
        AdSlotManager.showInterstitial(false)
        //endregion

        //region Bottom sheet
        binding.suggestedRecycler.verticalGrid(3)
        binding.suggestedRecycler.adapter = itemAdapter
        itemAdapter.navController = navController
        // A suggestion opens its own detail within the same list
        itemAdapter.dataSource = dataSource
        itemAdapter.categoryName = appName
        itemAdapter.itemType = itemType
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(SheetCallback(this))
        //endregion

        lifecycleScope.launch(Dispatchers.Main) {
            items = when (dataSource) {
                DataSource.FIRESTORE -> viewModel.getItems(appName, itemType)
                else -> appName?.let {
                    // Non-Firestore sources read a JSON list of items stored under the app name;
                    // unparsable JSON is logged and yields an empty list, as does a missing app
                    // name.
                    val prefs: SharedPreferences? = BaseApp.context.getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)
                    val res: String? = prefs?.getString(it, null)
                    val savedItems: List<Item>? = try {
                        Gson().fromJson(res, object : TypeToken<List<Item>>() {}.type)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                    savedItems ?: emptyList()
                } ?: emptyList()
            }
            pagerAdapter.setItems(items)
            // indexOfFirst returns -1 when no item has the selected id, including when
            // selectedItemId is null.
            currentPosition = items.indexOfFirst { it.id == selectedItemId }
            binding.viewPager.setCurrentItem(currentPosition, false)
            // A missing id falls back to index 0, so currentItem becomes the first item, or null
            // for an empty list.
            if (currentPosition == -1) currentPosition = 0

            currentItem = items.getOrNull(currentPosition)
            loadItemDetails(item = currentItem)
            binding.loading.gone()

            // Load suggested wallpapers
            val suggestions = items.filter { it.id != currentItem?.id }
            // At most 33 random suggestions are shown; for example, 50 items minus the current one
            // gives 49 candidates, and 33 of them are taken after shuffling.
            val itemCount = min(suggestions.size, 33)
            // The callback's list is what the grid displays, and the adapter leaves its loading
            // state only then.
            AdSlotManager.loadAds(suggestions.shuffled().take(itemCount), false, false) {
                itemAdapter.submitItems(it)
                itemAdapter.onLoading(false)
            }

            AnalyticsHolder.tracker.logEvent("image_viewed") { put("item_name", currentItem?.name) }
        }
    }

    private fun loadItemDetails(item: Item?) {
        item?.let {
            // FavoriteMapper runs on the computation scheduler, and FavoriteObserver, given this
            // fragment, receives its result on the main thread; a null item does nothing.
            Observable.just(it)
                .map(FavoriteMapper)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FavoriteObserver(this))
        }
    }

    private fun navigateOrUnlock() {
        // A premium item is routed to the reward flow, which clears premium and calls back here,
        // so on the second pass the else branch navigates.
        if (currentItem?.premium == true) {
            showRewardAdForCurrentItem()
        } else {
            currentItem?.let {
                navController?.navigate(OpenCropperAction(it))
            }
        }
    }

    //region Click actions
    private fun onShareClick() {
        // Installs a VM policy built with no detections, which replaces the policy for the whole
        // process, not only for this share.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        askStoragePermissionIfNeeded(R.string.sharing, false) {
            // The callback receives the downloader's result string; sharing goes ahead only when
            // it is non-empty, and the string is parsed as the stream URI.
            if (!it.isNullOrEmpty()) {
                val shortLink = createDynamicLink(
                    "https://play.google.com/store/apps/details?id=" + requireContext().packageName,
                    requireContext().packageName,
                    "share_image",
                    currentItem?.name
                )
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // The message holds the app name, a blank line, "Download Now!", another blank
                // line and the short link.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "${getString(R.string.app_name)}\n\nDownload Now!\n\n$shortLink")
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(it))
                sendIntent.type = "image/*"
                // Lets the chosen receiving app read the image URI.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(sendIntent, getString(R.string.send)))

                AnalyticsHolder.tracker.logEvent("image_shared") { put("item_name", currentItem?.name) }
            }
        }
    }

    private fun onDownloadClick() {
        // For a premium item this shows the reward ad, and that path ends in the cropper rather
        // than a download.
        if (currentItem?.premium == true) {
            showRewardAdForCurrentItem()
        } else {
            askStoragePermissionIfNeeded(R.string.downloading, true) {
                AnalyticsHolder.tracker.logEvent("image_downloaded") { put("item_name", currentItem?.name) }
            }
        }
    }

    private fun invokeFavorites() {
        currentItem?.let {
            // A null favorited flag counts as not favorited, so the first tap adds the item.
            if (it.favorited == true) {
                it.favorited = false
                // The cached list is changed in place and then written back through the AppCache
                // setter so it is stored again.
                val favorites = AppCache.favorites as? ArrayList<Item>
                favorites?.remove(it)
                AppCache.favorites = favorites
                setFavoriteIcon(false)
                AnalyticsHolder.tracker.logEvent("image_favorite_removed") { put("item_name", currentItem?.name) }
            } else {
                it.favorited = true
                val favorites = AppCache.favorites as? ArrayList<Item>
                favorites?.add(it)
                AppCache.favorites = favorites
                setFavoriteIcon(true)

                AnalyticsHolder.tracker.logEvent("image_favorite_added") { put("item_name", currentItem?.name) }
            }
        }
    }
    //endregion

    //region Download the wallpaper with permission asking
    private fun askStoragePermissionIfNeeded(resID: Int, isSaved: Boolean, function: (String?) -> Unit) {
        // Below Android Q the storage permissions must be granted before downloading; from Q
        // onward the download starts directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            askPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) {
                downloadImage(resID, isSaved, function)
            }.onDeclined { e ->
                // Permanently denied: open the app settings screen
                if (e.hasForeverDenied()) {
                    // A simple denial does nothing; only a permanent denial sends the user to the
                    // app settings screen.
                    e.goToSettings()
                }
            }
        } else {
            downloadImage(resID, isSaved, function)
        }
    }

    private fun downloadImage(resID: Int, isSaved: Boolean, function: (String?) -> Unit) {
        // Exceptions thrown while building the request are logged, and the callback is not called.
        try {
            currentItem?.let {
                it.imageUrl?.let { url: String ->
                    Toast.makeText(context, resID, Toast.LENGTH_SHORT).show()

                    // The extension comes from the last path segment without its query; one without
                    // a dot gets jpg.
                    val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast(".", "jpg")
                    // For example, the name "Red Car" with extension png becomes "red_car.png",
                    // and an item without a name becomes "wallpaper.png".
                    val fileName = "${currentItem?.name ?: "wallpaper"}.$extension"
                        .replace(" ", "_")
                        .lowercase(Locale.US)

                    // Downloads are grouped under the current app's name, or "Wallpapers" when
                    // there is none.
                    val folderName = AppCache.currentApp?.appName ?: "Wallpapers"
                    val token: Pair<String, String>? =
                        if (AppCache.currentApp?.imageSecurityEnabled == true && AppCache.accessToken != null) {
                            Pair("Authorization", "Bearer ${AppCache.accessToken}")
                        } else {
                            null
                        }
                    // Falls back to the application context when the fragment is detached.
                    ImageDownloader(context ?: MyApp.appContext)
                        .download(url, fileName, getString(R.string.downloading), folderName, isSaved, token)
                        .subscribe { string: String -> function(string) }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    //endregion

    fun setFavoriteIcon(isFavorite: Boolean) {
        val icon = if (isFavorite) R.drawable.ic_favorite_white else R.drawable.ic_favorite_border_white
        // Filled icon for a favorite, outlined icon otherwise.
        binding.favoritesButton.setImageResource(icon)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the release in onDestroyView, so the banner is shown on every resume and
        // freed when the view goes away.
        AdSlotManager.showBanner(binding.bannerContainer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdSlotManager.release(binding.bannerContainer)
    }

    fun showRewardAdForCurrentItem() {
        // Uses the pager's live index rather than currentPosition, so the reward targets the page
        // that is showing.
        val currentItemIndex = binding.viewPager.currentItem
        showRewardAd(pagerAdapter.items, currentItemIndex)
    }

    /**
     * Both outcomes clear the premium flag and open the cropper; a granted reward also records the
     * item as watched.
     */
    fun showRewardAd(list: List<ListItem?>?, index: Int) {
        // A null list or an entry that is not an Item does nothing.
        val item = list?.get(index) as? Item
        item?.let {
            val rewardGranted: () -> Unit = {
                // When the user watched the ad, clear the premium state and add the item into watched items
                item.premium = false
                val watchedItems = AppCache.watchedItems as? ArrayList<Item>
                watchedItems?.add(item)
                AppCache.watchedItems = watchedItems

                // Refresh the page of the unlocked item
                pagerAdapter.notifyItemChanged(index)
                navigateOrUnlock()
            }

            // Directly keep user going to the Crop page when the ads are not available
            val rewardError: () -> Unit = {
                item.premium = false
                navigateOrUnlock()
                pagerAdapter.notifyItemChanged(index)
            }
            // AdSlotManager calls one of the two lambdas, depending on whether the reward was
            // earned or no ad could be shown.
            AdSlotManager.showReward(rewardGranted, rewardError)
        }
    }
}
