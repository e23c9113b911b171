/*
 * Drives a Unity interstitial placement through the SDK's global listener. The ad registers itself
 * on construction, unregisters and stops retrying when its Activity is destroyed, and reacts to
 * ready, finish and error events. show() plays the ad only when the SDK reports the placement
 * ready. Errors and failed loads both go through scheduleRetry, which reloads after a delay via an
 * InterstitialLoadListener; a ready event for the placement resets the retry count.
 */
package ads.unity.adapter

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.core.InterstitialAd
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import java.util.Timer
import java.util.TimerTask

class UnityInterstitialAd(
    val activity: Activity,
    builder: UnityAdProvider.Builder
) : InterstitialAd(), IUnityAdsListener {

    val config = builder

    var retryTimer: Timer? = null
    var retryCount = 0

    init {
        log("loading")
        UnityAds.addListener(this)
        // The SDK keeps its listeners globally: this one leaves it, and stops retrying, when the
        // Activity is destroyed.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) { UnityAds.removeListener(this); retryTimer?.cancel() }
        })
    }

    override fun onUnityAdsStart(placementId: String?) {
    }

    override fun onUnityAdsFinish(placementId: String?, state: UnityAds.FinishState?) {
        if (placementId == config.interstitialUnitId) {
            log("dismissed")
        }
    }

    /**
     * The error carries no placement id, so any SDK error, including one for another placement,
     * schedules a retry of the interstitial.
     */
    override fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?) {
        log("onError : ${error} - ${message}")
        scheduleRetry()
    }

    /**
     * Resetting retryCount here gives the next run of failures a full set of reloads.
     */
    override fun onUnityAdsReady(placementId: String?) {
        if (placementId == config.interstitialUnitId) {
            log("onAdLoaded")
            retryCount = 0
        }
    }

    override val networkType: AdNetworkType get() = AdNetworkType.UNITY

    override val priority: Int get() = config.priority

    override val state: AdStates get() {
        return when(UnityAds.getPlacementState(config.interstitialUnitId)) {
            UnityAds.PlacementState.READY -> AdStates.SUCCESS
            UnityAds.PlacementState.DISABLED -> AdStates.ERROR
            UnityAds.PlacementState.WAITING -> AdStates.LOADING
            UnityAds.PlacementState.NO_FILL -> AdStates.ERROR
            else -> AdStates.ERROR
        }
    }

    /**
     * When the placement is not ready, this returns false and starts no load.
     */
    override fun show(): Boolean {
        if (UnityAds.isReady(config.interstitialUnitId)) {
            log("isLoaded (show)")
            UnityAds.show(activity, config.interstitialUnitId)
            return true
        } else {
            log("isNotLoaded (show)")
            return false
        }
    }

    /**
     * Called from onUnityAdsError and from InterstitialLoadListener on a failed load. Cancelling
     * the previous Timer first keeps at most one reload pending, so an error arriving while a
     * reload waits replaces it. Every call that schedules a reload still counts toward the limit.
     * Once the count reaches 4 with no ready event, further calls only cancel.
     */
    fun scheduleRetry() {
        log("loadAdDelayed")
        if (retryTimer != null) {
            retryTimer!!.cancel()
        }
        // up to 4 reloads, each 30 seconds after the last failure
        if (retryCount >= 4) {
            return
        }
        retryCount++
        retryTimer = Timer()
        retryTimer?.schedule(object : TimerTask() {
            override fun run() {
                log("loadAd")
                // A fresh InterstitialLoadListener for each load routes that load's failure back
                // into scheduleRetry.
                UnityAds.load(config.interstitialUnitId, InterstitialLoadListener(this@UnityInterstitialAd))
            }
        }, 30000)
    }
}
