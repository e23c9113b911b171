/*
 * Builds the home screen once navigation is ready. It sets up a banner ad, a tab bar and a
 * ViewPager whose pages come from the tab names stored in AppCache.currentApp. An error panel
 * appears when no tab name matches or the device reports no network. The share, rate and retry
 * buttons all go through one listener class keyed by an action code. A rating dialog opens when
 * the stored rate count is 2, and the banner is shown when the shared view model reports ads ready
 * and again on each resume after the first.
 */
package com.dorlevan.baseapp.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ads.manager.AdSlotManager
import app.analytics.AnalyticsHolder
import app.binding.RatingBinding
import app.binding.HomeBindingBase
import app.cache.StringIds
import app.cache.annotation.SetLayout
import app.referrer.AppViewModel
import app.referrer.FragmentListAdapter
import com.google.android.material.tabs.TabLayout
import com.hsalf.smilerating.SmileRating
import com.dorlevan.base.extensions.createDynamicLink
import com.dorlevan.base.extensions.gone
import com.dorlevan.base.extensions.observe
import com.dorlevan.base.extensions.setupAdSlot
import com.dorlevan.base.extensions.show
import com.jsmobile.animatronics.R
import com.dorlevan.base.BaseApp
import com.dorlevan.baseapp.common.base.BaseFragmentNavigation
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.ui.MainActivity
import com.dorlevan.baseapp.ui.contentlist.ContentListFragment
import com.dorlevan.baseapp.ui.contentlist.PageType
import com.dorlevan.baseapp.ui.favorites.FavoritesFragment
import kotlin.system.exitProcess
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@SetLayout(R.layout.main_fragment)
class MainFragment: BaseFragmentNavigation() {

    /**
     * Assigned in onNavigationReady; onResume reads it only from the second resume on.
     */
    lateinit var binding: HomeBindingBase
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the ads-ready state is shared
     * with it rather than owned by this fragment.
     */
    private val appViewModel: AppViewModel by sharedViewModel()
    /**
     * The first resume skips the banner refresh because the initial show is driven by
     * adsReadyLiveData.
     */
    private var firstResume = true

    override fun onNavigationReady() {
        activity?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorContentBackground)))

        binding = getBinding()

        binding.banner.setupAdSlot()
        // Only a true value shows the banner; false or null leaves the slot as setupAdSlot left
        // it.
        observe(appViewModel.adsReadyLiveData){
            if(it == true){
                AdSlotManager.showBanner(binding.banner)
            }
        }

        val fragmentList: MutableList<Fragment> = mutableListOf()

        // Each call appends one tab and one fragment, so tab index i always matches fragment i for
        // the adapter and the page and tab listeners below.
        fun addTab(titleRes: Int, createFragment: () -> Fragment){

            binding.tabs.addTab(binding.tabs.newTab().setText(titleRes))
            fragmentList.add(createFragment())
        }

        // A null list skips the loop and leaves fragmentList empty, which leads to the error
        // panel. Names matching no PageType are ignored, and a repeated name adds a repeated tab.
        val tabs = AppCache.currentApp?.tabs
        tabs?.forEach {
            when(it){
                PageType.LATEST.toString() -> {
                    addTab(R.string.latest) { ContentListFragment.newInstance(
                        PageType.LATEST) }
                }
                PageType.RANDOM.toString() -> {
                    addTab(R.string.random) { ContentListFragment.newInstance(
                        PageType.RANDOM) }
                }
                PageType.CATEGORY.toString() -> {
                    addTab(R.string.categories) { ContentListFragment.newInstance(
                        PageType.CATEGORY) }
                }
                PageType.COLLECTION.toString() -> {
                    addTab(R.string.collections) { ContentListFragment.newInstance(
                        PageType.COLLECTION) }
                }
                PageType.FAVORITE.toString() -> {
                    addTab(R.string.favorites) { FavoritesFragment.newInstance() }
                }
            }
        }

        binding.retry.setOnClickListener(ActionClickListener(0, this))

        // Zero pages hides the tabs and content and shows the error panel. One page hides only the
        // tab bar, since there is nothing to switch to. More pages keep both.
        when (fragmentList.size) {
            0 -> {
                binding.tabs.gone()
                binding.content.gone()
                binding.error.show()
            }
            1 -> {
                binding.tabs.gone()
            }
        }

        val connectivityManager = BaseApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // No network info, or a network that is neither connected nor connecting, swaps in the
        // offline icon and text and hides the tabs and content. This replaces the error panel
        // content even when tabs were found.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
            binding.ivError.setImageResource(R.drawable.baseline_wifi_off_white_24dp)
            binding.tvError.text = "No internet connection!"
            binding.tabs.gone()
            binding.content.gone()
            binding.error.show()
        }

        // False when the tab list is null, otherwise whether it names the favorites page.
        AppCache.isHaveFavoritesTab = tabs?.contains(PageType.FAVORITE.toString()) ?: false

        val fragmentListAdapter = FragmentListAdapter(childFragmentManager, fragmentList)

        binding.viewPager.adapter = fragmentListAdapter
        // Setting the limit to the tab count keeps every page alive. For example, with 3 tabs a
        // limit of 3 covers the other 2 pages from any position.
        binding.viewPager.offscreenPageLimit = binding.tabs.tabCount

        // These two listeners link the views both ways: swiping moves the tab indicator, and
        // tapping a tab moves the pager.
        val tabLayoutOnPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(binding.tabs)
        binding.viewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener)
        val onTabSelectedListener = TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager)
        binding.tabs.addOnTabSelectedListener(onTabSelectedListener)

        binding.shareBtn.setOnClickListener(ActionClickListener(1, this))

        binding.rateBtn.setOnClickListener(ActionClickListener(2, this))

        // The dialog opens only when the count is exactly 2. Any exception while reading the count
        // is logged instead of thrown.
        try {
            val rateCount = AppCache.rateCount
            if (rateCount == 2){
                showRateDialog()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }

    }

    /**
     * Does nothing while the fragment has no context. The dialog cannot be cancelled, and OK stays
     * disabled until a smile is chosen. On OK, the rating is logged; ratings above 3 open the
     * store page, and anything else shows a thank-you toast.
     */
    fun showRateDialog() {
        context?.let { context ->
            val factory = LayoutInflater.from(context)
            val dialogBinding = RatingBinding.inflate(factory)

            val alertDialog = AlertDialog.Builder(context).apply {
                setView(dialogBinding.root)
                setCancelable(false)
                setTitle("Rate this app")
                setMessage("if you like this app please rate it.")
                setPositiveButton("OK") { _, _ ->
                    val rating = dialogBinding.smileRating.rating
                    AnalyticsHolder.logEvent("app_rated"){
                        put("rate_value", rating.toString())
                    }
                    // For example, a rating of 4 opens the store, while 3 falls through to the
                    // toast.
                    if (rating > 3) {
                        this@MainFragment.context?.let { nonNullContext ->
                            try {
                                val url = "market://details?id=".plus(nonNullContext.packageName)
                                nonNullContext.startActivity(Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                ))
                            } catch (e: Throwable) {
                                val url =
                                    "https://play.google.com/store/apps/details?id=".plus(nonNullContext.packageName)
                                nonNullContext.startActivity(Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                ))
                            }
                        }
                    } else {
                        Toast.makeText(context, "Thank you for feedback!", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }.create()
            alertDialog.show()
            // The button is fetched after show() because AlertDialog creates its buttons only when
            // shown.
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.isEnabled = false
            dialogBinding.smileRating.setOnRatingSelectedListener(RatingSelectedListener(alertDialog))
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else{
            AdSlotManager.showBanner(binding.banner)
        }
    }

    /**
     * The action code selects the behaviour. The listener keeps the fragment so it can reach its
     * context and resources when clicked.
     */
    private class ActionClickListener(
        private val action: Int,
        private val owner: MainFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                // Action codes: 0 restarts from the error view's retry, 1 shares and 2 rates, as set in
                // onNavigationReady.
                0 -> {
                    // Restart the app from the main screen
                    val intent = Intent(owner.context, MainActivity::class.java)
                    // Requests MainActivity with CLEAR_TOP and NEW_TASK, then ends the process
                    // with status 2 right after the request.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    owner.startActivity(intent)
                    exitProcess(2)
                }
                1 -> {
                    // The link is built from the web store URL for this package, tagged
                    // "share_app". The body is the app name, two blank lines, "Download Now!", two
                    // more blank lines, and the link.
                    val shareLink = createDynamicLink("https://play.google.com/store/apps/details?id=".plus(owner.requireContext().packageName),
                        owner.requireContext().packageName,"share_app")
                    val context = owner.context
                    val shareSub = owner.getString(R.string.app_name)
                    val shareBody = owner.getString(R.string.app_name)+ "\n\nDownload Now!\n\n"+shareLink

                    context?.let { x ->
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                        // The chooser title comes from StringIds.share. NEW_TASK is added because
                        // the activity is started from a plain Context.
                        val intent = Intent.createChooser(sharingIntent, x.getString(StringIds.share))
                        intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        x.startActivity(intent)
                    }
                }
                2 -> {
                    val context = owner.context
                    context?.let { nonNullContext ->
                        try {
                            // Uses the same market-then-web fallback as the dialog, but passes
                            // each URL through createDynamicLink tagged "rate_app" before opening
                            // it.
                            val url = "market://details?id=".plus(nonNullContext.packageName)
                            nonNullContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(createDynamicLink(url, nonNullContext.packageName, "rate_app", null, null, null))))
                        } catch (e: Throwable) {
                            val url = "https://play.google.com/store/apps/details?id=".plus(nonNullContext.packageName)
                            nonNullContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(createDynamicLink(url, nonNullContext.packageName, "rate_app", null, null, null))))
                        }
                    }
                }
            }
        }
    }
    /**
     * Enables OK on any selection, whatever the level and whether or not it was reselected.
     */
    private class RatingSelectedListener(private val alertDialog: AlertDialog) : SmileRating.OnRatingSelectedListener {
        override fun onRatingSelected(level: Int, reselected: Boolean) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
        }

    }
}
