/*
 * Robolectric tests that drive MainActivity's home screen. The home fragment is found through the
 * nav host. Its tabs and error views are checked against the tab list in AppCache.currentApp. Its
 * share, rate and rating-dialog actions are checked through the intents, dialogs, toasts and
 * FirebaseAnalytics events they leave behind. Tests that change AppCache navigate to mainFragment
 * again and then read the fragment the nav host shows.
 */
package com.dorlevan.baseapp.ui.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.hsalf.smilerating.SmileRating
import com.jsmobile.animatronics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MainFragmentTest : AppTest() {

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The nav host's primary navigation fragment is the destination on screen, so this cast throws
     * unless that destination is a MainFragment.
     */
    private fun MainActivity.home() = navHost().childFragmentManager.primaryNavigationFragment as MainFragment

    /**
     * Reads tab labels in order; the index stays below tabCount, so getTabAt never yields null
     * here.
     */
    private fun tabTexts(home: MainFragment) = (0 until home.binding.tabs.tabCount).map { home.binding.tabs.getTabAt(it)!!.text.toString() }

    @Test
    fun tabsFollowTheConfigAndToolbarSharesAndRates() {
        val activity = startApp()
        val home = activity.home()
        assertEquals(listOf("Latest", "Random", "Categories", "Collections", "Favorites"), tabTexts(home))
        assertEquals(5, home.binding.viewPager.adapter!!.count)
        assertEquals(View.GONE, home.binding.error.visibility)
        assertTrue(AppCache.isHaveFavoritesTab)
        // Tab index 2 is "Categories", and the pager must follow it to page 2.
        home.binding.tabs.getTabAt(2)!!.select()
        assertEquals(2, home.binding.viewPager.currentItem)

        home.binding.shareBtn.performClick()
        // The share click starts a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT extra.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.jsmobile.animatronics"))

        home.binding.rateBtn.performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertTrue(rate.dataString!!.startsWith("market://details?id=com.jsmobile.animatronics"))
    }

    @Test
    fun noTabsOrNoNetworkShowTheErrorView() {
        val activity = startApp()
        // With the tab names FAVORITE and UNKNOWN, the assertions expect the tab strip hidden
        // while the content stays visible.
        AppCache.currentApp = AppCache.currentApp!!.copy(tabs = listOf("FAVORITE", "UNKNOWN"))
        activity.navHost().navController.navigate(R.id.mainFragment)
        idle(1)
        var home = activity.home()
        assertEquals(View.GONE, home.binding.tabs.visibility)
        assertEquals(View.VISIBLE, home.binding.content.visibility)

        // An empty tab list must show the error view with a retry listener and clear
        // isHaveFavoritesTab.
        AppCache.currentApp = AppCache.currentApp!!.copy(tabs = emptyList())
        activity.navHost().navController.navigate(R.id.mainFragment)
        idle(1)
        home = activity.home()
        assertEquals(View.GONE, home.binding.content.visibility)
        assertEquals(View.VISIBLE, home.binding.error.visibility)
        assertTrue(home.binding.retry.hasOnClickListeners())
        assertTrue(!AppCache.isHaveFavoritesTab)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        // A null active network makes the device look offline; the previous value is kept to
        // restore it.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        try {
            activity.navHost().navController.navigate(R.id.mainFragment)
            idle(1)
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online)
        }
        home = activity.home()
        assertEquals("No internet connection!", home.binding.tvError.text.toString())
        assertEquals(View.VISIBLE, home.binding.error.visibility)
    }

    @Test
    fun rateDialogOnSecondLaunchLogsTheRatingAndOpensTheStoreWhenGood() {
        // rateCount set to 1 before launch makes the rating dialog appear on start.
        AppCache.rateCount = 1
        val activity = startApp()
        // BUTTON_POSITIVE from android.app.AlertDialog is the DialogInterface constant, which the
        // androidx dialog also uses.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(!ok.isEnabled)
        // Child index i of SmileRating logs rate_value i + 1: child 4 gives "5" here and child 1
        // gives "2" below.
        dialog.findViewById<SmileRating>(R.id.smile_rating)!!.getChildAt(4).performClick()
        ok.performClick()
        idle(1)
        // single fails if more than one app_rated event was logged.
        val rated = FirebaseAnalytics.events.single { it.first == "app_rated" }.second
        assertEquals("5", rated.getString("rate_value"))
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("market://details?id=com.jsmobile.animatronics"))

        // Calling showRateDialog directly reopens the dialog without a relaunch.
        activity.home().showRateDialog()
        val low = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        low.findViewById<SmileRating>(R.id.smile_rating)!!.getChildAt(1).performClick()
        low.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(1)
        assertEquals("2", FirebaseAnalytics.events.last { it.first == "app_rated" }.second.getString("rate_value"))
        // A rating of 2 must open no store page and show a thank-you toast instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Thank you for feedback!", ShadowToast.getTextOfLatestToast())
    }
}
