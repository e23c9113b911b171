/*
 * Wraps an IronSourceBannerLayout as a BannerAd, so creating the object builds the layout for the
 * given activity and requests a banner straight away. The listener callbacks then move state
 * between LOADING, SUCCESS and ERROR, and hide or show the view to match. After a failure a new
 * load is posted to the main looper 30 seconds later, up to four times, and a successful load
 * resets the retry count.
 */
package app.ads.ironsource

import android.app.Activity
import android.os.Looper
import ads.core.BannerAd
import c.h.d.c0
import com.dorlevan.base.extensions.gone
import com.dorlevan.base.extensions.show
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceLogger
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates

class IronSourceBannerAd(
    private val activity: Activity, private val builder: IronSourceNetwork.Builder
) : BannerAd(), c.h.d.k1.a {


    private val adView: IronSourceBannerLayout

    override var state = AdStates.LOADING; private set

    private var retryCount = 0

    init {
        val bannerSize = builder.bannerSize
        c0.m().f_3.a(
            IronSourceLogger.IronSourceTag.API,
            "createBanner()",
            1
        )
        // Assigns the activity before the layout is built, the same assignment
        // IronSourceNetwork.initialize makes with its context.
        c.h.d.n1.b.b().a = activity
        adView = IronSourceBannerLayout(activity, bannerSize)
        state = AdStates.LOADING
        loadBanner()
    }

    override val view get() = adView

    override val priority get() = builder.priority
    override val networkType get() = AdNetworkType.IRONSOURCE

    private fun loadBanner() {
        setState(AdStates.LOADING)
        // The listener is set again on every load, retries included, before the request is issued,
        // so this request's callbacks reach b and p.
        adView.bannerListener = this
        c0.m().C(adView, "")
    }

    override fun b(ironSourceError: c.h.d.i1.b) {
        log("onError : $ironSourceError")
        setState(AdStates.ERROR)
        // Hides the layout so a failed banner takes no space until p shows it again.
        adView.gone()

        // retry up to 4 times, 30 seconds apart
        if (retryCount >= 4) return

        // Counts scheduled reloads. Errors one to four each post a reload 30 seconds out, and the
        // fifth error in a row only sets ERROR.
        retryCount++

        android.os.Handler(Looper.getMainLooper()).postDelayed({
            loadBanner()
        }, 30000L)
    }

    private fun setState(state: AdStates) {
        this.state = state
        log("AdStatus : $state")
    }

    override fun p() {
        log("onAdLoaded")
        setState(AdStates.SUCCESS)
        adView.show()
        // Clearing the count gives a later failure the full four retries again.
        retryCount = 0
    }

    override fun f() {

    }

}
