/*
 * Holds one MoPubInterstitial for an activity and loads it on construction. show displays the ad
 * only when the SDK reports it ready and returns whether it did. A dismissal triggers a new load
 * so the next show can find an ad. Load failures are retried on the main thread, and the retry
 * counter is reset by each success. Every state change is logged.
 */
package ads.mopub

import android.app.Activity
import android.os.Handler
import android.os.Looper
import ads.core.InterstitialAd
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates

class MoPubInterstitialAd(private val activity: Activity, private val builder: MoPubAdFactory.Builder) : InterstitialAd(), MoPubInterstitial.InterstitialAdListener {
    /**
     * The unit id is read once here, and a null id becomes an empty string, so later changes to
     * the builder do not reach this ad.
     */
    private val interstitial = MoPubInterstitial(activity, builder.interstitialUnitId ?: "")
    override var state = AdStates.LOADING
        set(value) {
            field = value
            log("AdStatus : $value")
        }
    override val networkType = AdNetworkType.MOPUB
    override val priority get() = builder.priority

    private var retryCount = 0

    init {
        load()
    }

    override fun show(): Boolean {
        // A false return tells the caller that nothing was shown, for example while state is still
        // LOADING or ERROR.
        return if (interstitial.isReady) {
            log("isLoaded (show)")
            interstitial.show()
            true
        } else {
            log("isNotLoaded (show)")
            false
        }
    }

    fun load() {
        state = AdStates.LOADING
        interstitial.setInterstitialAdListener(this)
        interstitial.load()
    }

    override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
        log("onAdLoaded")
        state = AdStates.SUCCESS
        retryCount = 0
    }

    override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
        log("onError : $errorCode")
        state = AdStates.ERROR
        // Retry up to 4 times, 30 seconds apart
        if (retryCount >= 4) return
        retryCount++
        Handler(Looper.getMainLooper()).postDelayed({
            load()
        }, 30_000L)
    }

    override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
        log("dismissed")
        // Reloads without touching retryCount, so the counter keeps any failures counted since the
        // last success.
        load()
    }

    override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
    }

    override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {
    }
}
