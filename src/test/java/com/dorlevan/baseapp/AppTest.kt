package com.dorlevan.baseapp

import android.os.Looper
import ads.manager.AdSlotManager
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.ui.MainActivity
import com.ironsource.mediationsdk.MediationInitializer
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.mopub.mobileads.MoPubRewardedVideos
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.UnityAds
import com.vungle.warren.Vungle
import com.google.firebase.firestore.FirebaseFirestore
import app.cache.util.customtabs.CustomTabsHelper
import com.onesignal.OneSignal
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * Base of the Robolectric tests: the app's own MyApp starts in each test; what the app and the stand-ins keep in
 * statics is cleared afterwards, since Robolectric keeps one class loader for the tests of a run.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
abstract class AppTest {

    /** Runs the main looper for the given time, in half-second steps, so posted and delayed work ends. */
    fun idle(seconds: Int = 5) = repeat(seconds * 2) {
        // With the default of 5 seconds this makes 10 steps of 500 ms each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(50) // lets the timer and worker threads (ads set-up, Glide, Rx) run too
    }

    /** Starts the app as a launcher would and lets the splash end. */
    fun startApp(): MainActivity = startController().get()

    /** Starts the app as startApp does; the controller can recreate it as a configuration change does. */
    fun startController() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /**
     * Statics outlive a test, so the cache, ad counters, recorded events and tags are set back
     * here, or the next test would start from this test's state.
     */
    @After
    fun resetApp() {
        // Koin's global context must be stopped, or the next MyApp start could not start it again.
        stopKoin()
        AppCache.currentApp = null
        AppCache.accessToken = null
        AppCache.favorites = null
        AppCache.watchedItems = null
        AppCache.rateCount = null
        AppCache.resetDB = null
        AdSlotManager.config = null
        // These are the counters' starting values as a fresh launch sees them.
        AdSlotManager.apply { interstitialCount = 1; firstInterstitialShown = false; bannerIndex = 0f; interstitialIndex = 0f; rewardedIndex = 0 }
        MobileAds.rewardWatched = false; MoPubRewardedVideos.rewardWatched = false; StartAppAd.rewardWatched = false
        UnityAds.rewardWatched = false; Vungle.rewardWatched = false; IronSource.rewardWatched = false
        FirebaseAnalytics.events.clear()
        FirebaseAnalytics.userProperties.clear()
        // The local Firestore cache is emptied so each test reads from the server again; the
        // network is switched back on in case a test turned it off.
        FirebaseFirestore.getInstance().clearPersistence()
        FirebaseFirestore.getInstance().enableNetwork()
        CustomTabsHelper.packageNameToUse = null
        // The keys are copied to a list first, because removing while iterating keys() would break
        // the iteration.
        OneSignal.tags.keys().asSequence().toList().forEach { OneSignal.tags.remove(it) }
        // The app initialises IronSource once a process: each test starts it in a new one.
        listOf(c.h.d.c0::class.java, MediationInitializer::class.java).forEach {
            // Each of these classes keeps its instance in a private static named instance; nulling
            // it forces the next test to build a new one.
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        c.h.d.q.b = null
        c.h.d.u0.b = null
    }
}
