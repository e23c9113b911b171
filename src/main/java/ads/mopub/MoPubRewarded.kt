/*
 * Loads a MoPub rewarded video for the builder's rewarded unit id on construction and loads again
 * after it is closed. MoPubRewardedVideos is used through static calls, and each load registers
 * this object as its listener. show stores the caller's onComplete and plays the video only when
 * one is available. The completion callback then invokes the stored onComplete. Load failures are
 * retried on the main thread, and a success resets the counter.
 */
package ads.mopub

import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.core.RewardedAd
import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedVideoListener
import com.mopub.mobileads.MoPubRewardedVideos
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates

class MoPubRewarded(context: Context, private val builder: MoPubAdFactory.Builder) : RewardedAd(), MoPubRewardedVideoListener {
    override var state = AdStates.LOADING
        set(value) {
            field = value
            log("AdStatus : $value")
        }
    override val networkType = AdNetworkType.MOPUB
    override val priority get() = builder.priority
    /**
     * This is written by show and read by onRewardedVideoCompleted. It stays null until the first
     * successful show, so a completion before then calls nothing.
     */
    private var onComplete: (() -> Unit)? = null

    private var retryCount = 0

    init {
        load()
    }

    override fun show(onComplete: () -> Unit): Boolean {
        // The null-to-empty fallback matches the one in load, so the availability check and the
        // show use the same unit id as the load.
        return if (MoPubRewardedVideos.hasRewardedVideo(builder.rewardedUnitId ?: "")) {
            log("isLoaded (show)")
            this.onComplete = onComplete
            MoPubRewardedVideos.showRewardedVideo(builder.rewardedUnitId ?: "")
            true
        } else {
            log("isNotLoaded (show)")
            false
        }
    }

    fun load() {
        state = AdStates.LOADING
        MoPubRewardedVideos.setRewardedVideoListener(this)
        MoPubRewardedVideos.loadRewardedVideo(builder.rewardedUnitId ?: "")
    }

    override fun onRewardedVideoClosed(adUnitId: String) {
        log("closed")
        // Posts the reload to the main thread one second after closing, and leaves retryCount
        // unchanged.
        Handler(Looper.getMainLooper()).postDelayed({
            load()
        }, 1_000L)
    }

    override fun onRewardedVideoCompleted(adUnitIds: Set<String>, reward: MoPubReward) {
        // The null check covers a completion that arrives before any show has stored a callback.
        if (onComplete != null) onComplete!!()
        log("completed")
    }

    override fun onRewardedVideoLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
        log("onError : $errorCode")
        state = AdStates.ERROR
        // Retry up to 4 times, 30 seconds apart
        if (retryCount >= 4) return
        // Example: after failures 1 to 4, retryCount runs from 1 to 4. The fifth failure returns
        // early and leaves state at ERROR.
        retryCount++
        Handler(Looper.getMainLooper()).postDelayed({
            load()
        }, 30_000L)
    }

    override fun onRewardedVideoLoadSuccess(adUnitId: String) {
        log("onAdLoaded")
        state = AdStates.SUCCESS
        retryCount = 0
    }

    override fun onRewardedVideoStarted(adUnitId: String) {
    }

    override fun onRewardedVideoClicked(adUnitId: String) {
    }

    /**
     * A playback error changes no state and starts no new load.
     */
    override fun onRewardedVideoPlaybackError(adUnitId: String, errorCode: MoPubErrorCode) {
    }
}
