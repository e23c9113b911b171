/*
 * Forwards a StartAppInterstitial's load result into its state, setting SUCCESS when an ad is
 * received and ERROR on failure, and logs each outcome through the interstitial.
 */
package ads.startapp

import com.dorlevan.baseapp.common.admanager.AdStates
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class StartAppInterstitialListener(private val view: StartAppInterstitial) : AdEventListener {
    override fun onFailedToReceiveAd(p0: Ad?) {
        view.log("onError")
        view.state = AdStates.ERROR
    }

    override fun onReceiveAd(p0: Ad?) {
        view.log("onAdLoaded")
        view.state = AdStates.SUCCESS
    }
}
