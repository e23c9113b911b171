/*
 * Wraps a StartAppAd in rewarded-video mode, and StartAppRewardedListener writes the load results
 * into this object's state. show plays the ad only when it reports ready. It first installs a
 * display listener that sets LOADING and reloads after dismissal. Then it sets a video listener
 * that calls the caller's onComplete when the video finishes. Each successful show installs a new
 * VideoCompleteListener that wraps that call's callback.
 */
package ads.startapp

import android.content.Context
import ads.core.RewardedAd
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.VideoListener
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

/**
 * Rewarded video that loads in REWARDED_VIDEO mode when it is constructed and again after each dismissal.
 */
class StartAppRewarded(private val context: Context, private val builder: StartAppAdFactory.Builder) : RewardedAd() {
    override var state = AdStates.LOADING
        set(value) {
            field = value
            log("AdStatus : $value")
        }
    override val networkType = AdNetworkType.STARTAPP
    override val priority get() = builder.priority
    private val startAppAd = StartAppAd(context)

    init {
        // The property initializer does not go through the setter, so this assignment produces the
        // initial log line.
        state = AdStates.LOADING
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, StartAppRewardedListener(this))
    }

    override fun show(onComplete: () -> Unit): Boolean {
        return if (startAppAd.isReady) {
            log("isLoaded (show)")
            startAppAd.showAd(object : AdDisplayListener {
                override fun adHidden(p0: Ad?) {
                    log("dismissed")
                    // Setting LOADING before the new load means state stays at LOADING until
                    // StartAppRewardedListener reports the result.
                    state = AdStates.LOADING
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, StartAppRewardedListener(this@StartAppRewarded))
                }

                override fun adDisplayed(p0: Ad?) {
                }

                override fun adClicked(p0: Ad?) {
                }

                override fun adNotDisplayed(p0: Ad?) {
                }
            })
            // The video listener is set after showAd has been called, and each later successful
            // show replaces it.
            startAppAd.setVideoListener(VideoCompleteListener(onComplete))
            true
        } else {
            log("isNotLoaded (show)")
            false
        }
    }

    /**
     * This plain nested class adapts the Kotlin lambda to StartApp's VideoListener and holds only
     * the lambda, not the StartAppRewarded.
     */
    class VideoCompleteListener(private val onComplete: () -> Unit) : VideoListener {
        override fun onVideoCompleted() {
            onComplete()
        }
    }
}
