/*
 * Makes a WebView with JavaScript on and UTF-8 as the default text encoding, and sends every link
 * whose URL starts with "http" out of the view. Such links open in a Custom Tab tinted with the
 * app color, or in a plain browser intent when no Custom Tabs app is found. The chosen browser
 * package is stored in CustomTabsHelper.packageNameToUse and reused by later clicks. Because a
 * null value there triggers a new search, a device with no Custom Tabs app is searched again on
 * each click.
 */
package com.dorlevan.base.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.jsmobile.animatronics.R
import app.cache.util.customtabs.CustomTabsHelper
import timber.log.Timber

class BaseWebview : WebView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        // The client is set in the constructor so that navigations inside the view go through the
        // override below.
        webViewClient = UrlOverrideClient()

        with(settings) {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
        }
    }

    inner class UrlOverrideClient : WebViewClient() {
        /**
         * Returns true for any URL starting with "http", so the WebView never loads it itself. A
         * null context or a blank URL still returns true, and nothing opens. Other schemes return
         * false and load in place.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

            if (url != null && url.startsWith("http")) {
                val context: Context? = view.context
                if (context != null && !url.isBlank()) {
                    val customTabsIntent = CustomTabsIntent.Builder()
                            .setShowTitle(true)
                            .setToolbarColor(ContextCompat.getColor(context, R.color.cp_purple))
                            .build()
                    val uri = Uri.parse(url)

                    // Find a browser package that supports Custom Tabs; the result is cached
                    var packageNameToUse = CustomTabsHelper.packageNameToUse
                    // Null means either no search has run yet or the last search found no Custom
                    // Tabs app.
                    if (packageNameToUse == null) {
                        val packageManager = context.packageManager
                        // This intent is used only to ask which apps can view a web URL; it is
                        // never started.
                        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
                        val defaultHandlerInfo = packageManager.resolveActivity(activityIntent, 0)
                        val defaultViewHandlerPackageName: String? =
                                if (defaultHandlerInfo != null) defaultHandlerInfo.activityInfo.packageName else null

                        // Only apps that also export a service for the Custom Tabs action are kept
                        // as candidates.
                        val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
                        val packagesSupportingCustomTabs = ArrayList<String>()
                        for (info in resolvedActivityList) {
                            val serviceIntent = Intent()
                            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                            serviceIntent.setPackage(info.activityInfo.packageName)
                            if (packageManager.resolveService(serviceIntent, 0) != null) {
                                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                            }
                        }

                        // With zero candidates the value stays null. With one candidate it is used
                        // directly. With more, the default handler is preferred, then a fixed list
                        // of package names in order.
                        if (packagesSupportingCustomTabs.isEmpty()) {
                            CustomTabsHelper.packageNameToUse = null
                        } else if (packagesSupportingCustomTabs.size == 1) {
                            CustomTabsHelper.packageNameToUse = packagesSupportingCustomTabs[0]
                        } else {
                            // A default handler with specific data filters is not used for Custom Tabs
                            var hasSpecializedHandlers = false
                            // A handler counts as specialized when its filter has at least one
                            // data authority and at least one data path. A runtime exception from
                            // the query is logged, and the search then proceeds as if no such
                            // handler exists.
                            if (!TextUtils.isEmpty(defaultViewHandlerPackageName)) {
                                try {
                                    val handlers = context.packageManager
                                            .queryIntentActivities(activityIntent, PackageManager.GET_RESOLVED_FILTER)
                                    for (resolveInfo in handlers) {
                                        val filter = resolveInfo.filter ?: continue
                                        if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                                        if (resolveInfo.activityInfo == null) continue
                                        hasSpecializedHandlers = true
                                        break
                                    }
                                } catch (e: RuntimeException) {
                                    Timber.tag("CustomTabsHelper")
                                            .e("Runtime exception while getting specialized handlers")
                                }
                            }

                            // The default handler wins only if it is known, no specialized handler
                            // was found, and it supports Custom Tabs. If nothing here matches, the
                            // value stays null.
                            if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandlers
                                    && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                                CustomTabsHelper.packageNameToUse = defaultViewHandlerPackageName
                            } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                                CustomTabsHelper.packageNameToUse = "com.android.chrome"
                            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                                CustomTabsHelper.packageNameToUse = "com.chrome.beta"
                            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                                CustomTabsHelper.packageNameToUse = "com.chrome.dev"
                            } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                                CustomTabsHelper.packageNameToUse = "com.google.android.apps.chrome"
                            }
                        }
                        // The local copy is refreshed so the launch below uses the result just
                        // computed.
                        packageNameToUse = CustomTabsHelper.packageNameToUse
                    }

                    // With no package, a plain ACTION_VIEW lets the system pick the app. Otherwise
                    // the Custom Tab intent is pinned to the chosen package.
                    if (packageNameToUse == null) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } else {
                        customTabsIntent.intent.setPackage(packageNameToUse)
                        customTabsIntent.launchUrl(context, uri)
                    }
                }
                return true
            }

            return false
        }
    }
}
