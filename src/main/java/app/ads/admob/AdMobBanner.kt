/*
 * Wraps an AdMob AdView as a BannerAd that starts loading as soon as it is constructed. The
 * listener set up in init drives state. A failure marks ERROR, hides the view and schedules a
 * reload on the main thread. A load marks SUCCESS, shows the view and resets the retry counter.
 * The state getter also reports LOADING whenever the AdView says a request is in flight.
 */
package app.ads.admob

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import ads.core.BannerAd
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.dorlevan.base.extensions.gone
import com.dorlevan.base.extensions.show
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates

class AdMobBanner(private val context: Context, private val builder: AdMobProvider.AdMobBuilder) : BannerAd() {
    val adView = AdView(context)
    /**
     * Counts consecutive failures; it allows up to four delayed retries and is reset on success.
     */
    private var retryCount = 0
    override val view: View
        get() = adView
    override var state: AdStates = AdStates.LOADING
        get() {
            if (adView.isLoading) {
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
        // Unit ID, size and listener are set before the first loadAd below, so that request is
        // configured and its callbacks are caught.
        adView.adUnitId = builder.bannerUnitId
        adView.adSize = builder.adSize

        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                log("onAdFailedToLoad : $errorCode - counter : $retryCount")
                setState(AdStates.ERROR)

                // The view is hidden on every failure and shown on every success.
                adView.gone()

                // Example: after four failures retryCount is 4, so a fifth failure schedules
                // nothing, and the banner stays hidden until loadAd is called again.
                if (retryCount < 4) {
                    retryCount += 1
                    Handler(Looper.getMainLooper()).postDelayed(
                        { loadAd() },
                        30000
                    )
                }
            }


            override fun onAdLoaded() {
                super.onAdLoaded()
                log("onAdLoaded")
                setState(AdStates.SUCCESS)
                adView.show()


                retryCount = 0
            }

        }

        loadAd()

    }

    fun loadAd() {
        setState(AdStates.LOADING)
        val extras = Bundle()
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)

        adView.loadAd(adRequest.build())
    }

    fun setState(adStatus: AdStates) {
        state = adStatus
        log("AdStatus : $adStatus")
    }





}
