/*
 * Runs once per process start, in this order: install the security provider, configure Firestore
 * persistence, initialise OneSignal and send tags, start Koin, then set analytics user properties.
 * Analytics is finally tied to the device's Android ID when that ID can be read. The same six
 * descriptive values are sent both as OneSignal tags and as analytics properties.
 */
package com.dorlevan.baseapp.app

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.analytics.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.onesignal.OneSignal
import com.dorlevan.base.BaseApp
import androidx.lifecycle.LifecycleObserver
import java.security.Security
import org.conscrypt.Conscrypt
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class MyApp : BaseApp(), LifecycleObserver {

    companion object {
        const val flag = 0
        /**
         * This is a getter, so it reads BaseApp.appContext on every access instead of storing a
         * copy.
         */
        val appContext: Context get() = BaseApp.appContext
    }

    override fun onCreate() {
        super.onCreate()

        // Make Conscrypt the preferred security provider on pre-Lollipop devices
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Position 1 puts Conscrypt ahead of every installed provider, so security lookups
            // find it first. Newer devices keep the platform default.
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        }

        val firestore = FirebaseFirestore.getInstance()
        // Firestore accepts settings only before its first use in the process, so this must stay
        // ahead of any Firestore access.
        firestore.setFirestoreSettings(
            FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true)
            .build()
        )

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.initWithContext(this)

        // With true, the device's push subscription is dropped when the user turns notifications
        // off in system settings.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)

        // These keys and values repeat the analytics properties below, so change both together.
        val data = JSONObject()
        data.put("app_key", "animatronics")
        data.put("firestore_app_version", "v4")
        data.put("app_id", "com.example.animatronics")
        data.put("version_code", 212706)
        data.put("version_name", "21.5.29.a423aa61")
        data.put("android_version", Build.VERSION.SDK_INT)

        OneSignal.sendTags(data)

        // start modules here
        startKoin {
            // Koin has to start before any component asks for an injected dependency.
            // Below ERROR, Koin times module loading through a kotlin.time call the current stdlib lacks.
            androidLogger(Level.ERROR)
            androidContext(this@MyApp)
            modules(AppModules.modules)
        }

        // The Firebase instance is given to the shared tracker before any property is set through
        // it.
        val analytics = AnalyticsHolder.tracker
        analytics.analytics = FirebaseAnalytics.getInstance(this@MyApp)
        analytics.setUserProperty("app_key", "animatronics")
        analytics.setUserProperty("firestore_app_version", "v4")
        analytics.setUserProperty("app_id", "com.example.animatronics")
        analytics.setUserProperty("version_code", 212706.toString())
        analytics.setUserProperty("version_name", "21.5.29.a423aa61")
        analytics.setUserProperty("android_version", Build.VERSION.SDK_INT.toString())

        // Any exception is logged and becomes null. A null ID from getString has the same effect:
        // the user ID is left unset and startup continues.
        val androidId: String? =
            try { Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) { Timber.e(e); null }
        if (androidId != null) {
            FirebaseAnalytics.getInstance(this@MyApp).setUserId(androidId)
        }
    }
}
