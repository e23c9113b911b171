/*
 * Keeps one AdMob interstitial preloaded behind the InterstitialAd contract. Construction starts a
 * load, and each close starts the next one, so an ad is normally ready for the following show. A
 * failed load sets ERROR and retries after a delay on the main thread, up to four times in a row.
 * A successful load sets SUCCESS and resets the counter. The state getter reports LOADING while
 * the SDK says a request is running.
 */
package app.ads.admob

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates

class AdMobInterstitial(
    private val context: Context,
    private val builder: AdMobProvider.AdMobBuilder
) : ads.core.InterstitialAd() {

    var interstitialAd = InterstitialAd(context)
    private var retryCount = 0
    override var state: AdStates = AdStates.LOADING
        get() {
            if (interstitialAd.isLoading) {
                setState(AdStates.LOADING)
            }
            return field
        }
        private set

    override val networkType: AdNetworkType
        get() = AdNetworkType.ADMOB
    override val priority: Int
        get() = builder.priority

    init {
        interstitialAd.adUnitId = builder.interstitialUnitId

        interstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                log("onAdClosed")
                loadAd()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                log("onAdFailedToLoad : $errorCode")
                setState(AdStates.ERROR)

                if (retryCount < 4) {
                    retryCount += 1
                    // Error code 3 waits 45 s before retrying; any other code waits 30 s.
                    val delay = if (errorCode == 3) 45000L else 30000L
                    Handler(Looper.getMainLooper()).postDelayed(
                        { loadAd() },
                        delay
                    )
                }

            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                log("onAdLoaded")
                setState(AdStates.SUCCESS)
                retryCount = 0
            }

        }

        loadAd()

    }

    /**
     * Shows only an ad that has finished loading and returns true. Otherwise it logs whether a
     * load is pending and returns false without starting a new load.
     */
    override fun show(): Boolean {
        return if (interstitialAd.isLoaded) {
            log("isLoaded (show)")
            interstitialAd.show()
            true
        } else {
            if (interstitialAd.isLoading) {
                log("isLoading")
            } else {
                log("other")
            }

            false
        }

    }

    /**
     * Marks LOADING first, then sends a request with an empty extras bundle for the AdMob adapter.
     */
    fun loadAd() {
        setState(AdStates.LOADING)
        val extras = Bundle()
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        interstitialAd.loadAd(adRequest.build())
    }

    fun setState(adStatus: AdStates) {
        state = adStatus
        log("AdStatus : $adStatus")
    }


}
