/*
 * Wraps a StartAppAd interstitial whose load results are written into this object's state by
 * StartAppInterstitialListener. show displays the ad only when it reports ready and returns
 * whether showAd was called. The display listener handles dismissal by setting LOADING and
 * starting a fresh load with a new listener, so state goes back to LOADING after each dismissal.
 */
package ads.startapp

import android.content.Context
import ads.core.InterstitialAd
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

/**
 * Interstitial that loads in AUTOMATIC mode when it is constructed and again after each dismissal.
 */
class StartAppInterstitial(private val context: Context, private val builder: StartAppAdFactory.Builder) : InterstitialAd() {
    override var state = AdStates.LOADING
        set(value) {
            field = value
            log("AdStatus : $value")
        }
    override val networkType = AdNetworkType.STARTAPP
    override val priority get() = builder.priority
    private val startAppAd = StartAppAd(context)

    init {
        // The property initializer does not run the setter, so this line is what logs the first
        // LOADING.
        state = AdStates.LOADING
        // Nothing here loads again after a failure.
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, StartAppInterstitialListener(this))
    }

    override fun show(): Boolean {
        return if (startAppAd.isReady) {
            log("isLoaded (show)")
            startAppAd.showAd(object : AdDisplayListener {
                override fun adHidden(p0: Ad?) {
                    log("dismissed")
                    // State is set before loadAd, so callers see LOADING until the new listener
                    // reports SUCCESS or ERROR.
                    state = AdStates.LOADING
                    startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, StartAppInterstitialListener(this@StartAppInterstitial))
                }

                override fun adDisplayed(p0: Ad?) {
                }

                override fun adClicked(p0: Ad?) {
                }

                // When the SDK reports the ad was not displayed, state is left unchanged and no
                // reload starts.
                override fun adNotDisplayed(p0: Ad?) {
                }
            })
            // True means showAd was called, not that the ad actually appeared.
            true
        } else {
            log("isNotLoaded (show)")
            false
        }
    }
}
