/*
 * Drives BaseWebview's WebViewClient with several links and checks which links start an outside
 * activity and in what form. An http link becomes a plain VIEW intent while no installed browser
 * offers Custom Tabs, and a styled custom tab aimed at that browser once one does; an asset link
 * stays in the view and starts nothing.
 */
package com.dorlevan.base.view

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.cache.util.customtabs.CustomTabsHelper
import com.dorlevan.baseapp.AppTest
import com.jsmobile.animatronics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BaseWebviewTest : AppTest() {

    /**
     * An http link leaves the view: as a plain VIEW intent while no browser offers Custom Tabs, in a custom
     * tab of the browser once one does; any other link stays in the view.
     */
    @Test
    fun linksOpenInCustomTabElseInView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BaseWebview(activity)
        // The Robolectric shadow exposes the client the view installed, so its overrides can be
        // called directly.
        val client = shadowOf(view).webViewClient

        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.com/privacy"))
        val plain = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, plain.action)
        // No package is set on the plain intent, so the system chooses which app opens it.
        assertNull(plain.`package`)
        assertFalse(plain.hasExtra(CustomTabsIntent.EXTRA_SESSION))

        // Registers a browser that handles http VIEW intents, plus a service with the Custom Tabs
        // action, so CustomTabsHelper finds a package to use.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        val pm = shadowOf(activity.packageManager)
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") })
        val tabsService = ComponentName(browser.packageName, "org.example.browser.Tabs")
        pm.addServiceIfNotPresent(tabsService)
        pm.addIntentFilterForService(tabsService, IntentFilter("android.support.customtabs.action.CustomTabsService"))

        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.com/privacy"))
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.com/privacy", tab.dataString)
        assertEquals(browser.packageName, tab.`package`)
        // The helper keeps the chosen package in a static field, which AppTest clears after each
        // test.
        assertEquals(browser.packageName, CustomTabsHelper.packageNameToUse)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE, tab.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1))
        // The tab shows the page title and uses the app's cp_purple color for its toolbar.
        assertEquals(ContextCompat.getColor(activity, R.color.cp_purple), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))

        // A file URL returns false, so the WebView loads it itself, and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(view, "file:///android_asset/terms.html"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
