/*
 * Handles a Unity rewarded placement through the SDK's global listener, which is registered on
 * construction and removed, together with any pending retry, when the Activity is destroyed.
 * show(success) stores the reward callback and plays the ad only when the SDK reports the
 * placement ready. onUnityAdsFinish later invokes that callback only for a completed view. Errors
 * and failed loads go through scheduleRetry, which reloads after a delay via a
 * RewardedLoadListener, and readiness of the placement resets the retry count.
 */
package ads.unity.adapter

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.core.RewardedAd
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import java.util.Timer
import java.util.TimerTask

class UnityRewardedAd(
    val activity: Activity,
    builder: UnityAdProvider.Builder
) : RewardedAd(), IUnityAdsListener {

    val config = builder

    var retryTimer: Timer? = null
    var retryCount = 0
    /**
     * Set by show() and never cleared after a finish, so it always holds the callback from the
     * most recent show.
     */
    var onRewarded: (() -> Unit)? = null

    init {
        log("loading")
        UnityAds.addListener(this)
        // The SDK keeps its listeners globally: this one leaves it, and stops retrying, when the
        // Activity is destroyed.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) { UnityAds.removeListener(this); retryTimer?.cancel() }
        })
    }

    override fun show(success: () -> Unit): Boolean {
        if (UnityAds.isReady(config.rewardedUnitId)) {
            log("isLoaded (show)")
            // Stored before UnityAds.show so the callback is already in place when the finish
            // event arrives.
            onRewarded = success
            UnityAds.show(activity, config.rewardedUnitId)
            return true
        } else {
            log("isNotLoaded (show)")
            return false
        }
    }

    override fun onUnityAdsStart(placementId: String?) {
    }

    override fun onUnityAdsFinish(placementId: String?, state: UnityAds.FinishState?) {
        if (placementId == config.rewardedUnitId) {
            // Skipped or errored finishes still log closed but grant nothing; on a completed view
            // the reward runs before the closed log.
            if (state == UnityAds.FinishState.COMPLETED) {
                onRewarded?.invoke()
                log("completed")
            }
            log("closed")
        }
    }

    /**
     * No placement id comes with the error, so any SDK error schedules a rewarded retry.
     */
    override fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?) {
        log("onError : ${error} - ${message}")
        scheduleRetry()
    }

    /**
     * A ready event for this placement resets retryCount, giving later failures a full budget
     * again.
     */
    override fun onUnityAdsReady(placementId: String?) {
        if (placementId == config.rewardedUnitId) {
            log("onAdLoaded")
            retryCount = 0
        }
    }

    override val networkType: AdNetworkType get() = AdNetworkType.UNITY

    override val priority: Int get() = config.priority

    override val state: AdStates get() {
        return when (UnityAds.getPlacementState(config.rewardedUnitId)) {
            UnityAds.PlacementState.READY -> AdStates.SUCCESS
            UnityAds.PlacementState.DISABLED -> AdStates.ERROR
            UnityAds.PlacementState.WAITING -> AdStates.LOADING
            UnityAds.PlacementState.NO_FILL -> AdStates.ERROR
            else -> AdStates.ERROR
        }
    }

    /**
     * Only one reload is pending at a time, because a new call cancels the old Timer before
     * counting. With retryCount at 2, a failure raises it to 3 and reloads 30 seconds later; at 4,
     * the call cancels and returns.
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
                // A fresh RewardedLoadListener routes this load's failure back into scheduleRetry.
                UnityAds.load(config.rewardedUnitId, RewardedLoadListener(this@UnityRewardedAd))
            }
        }, 30000)
    }
}
