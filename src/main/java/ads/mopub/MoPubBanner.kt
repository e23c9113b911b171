/*
 * Wraps a MoPubView as a banner that starts loading as soon as it is constructed. Load results
 * arrive through the BannerAdListener callbacks. These set state, show or hide the view, and after
 * a failure post another load to the main thread. retryCount ties the two paths together: a
 * success resets it, and each failure raises it until the limit.
 */
package ads.mopub

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dorlevan.base.extensions.gone
import com.dorlevan.base.extensions.show
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import ads.core.BannerAd

class MoPubBanner(private val context: Context, private val builder: MoPubAdFactory.Builder) : BannerAd(), MoPubView.BannerAdListener {
    override val view = MoPubView(context)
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

    fun load() {
        state = AdStates.LOADING
        // A null unit id becomes an empty string rather than throwing.
        view.adUnitId = builder.bannerUnitId ?: ""
        view.setAdSize(builder.bannerSize)
        // The listener is attached before loadAd on every load, so callbacks for this request
        // reach this object.
        view.bannerAdListener = this
        view.loadAd()
    }

    override fun onBannerLoaded(banner: MoPubView) {
        log("onAdLoaded")
        state = AdStates.SUCCESS
        view.show()
        // Resetting after a success gives a later failure the full set of retries again.
        retryCount = 0
    }

    override fun onBannerFailed(banner: MoPubView?, errorCode: MoPubErrorCode?) {
        log("onError : $errorCode")
        state = AdStates.ERROR
        view.gone()
        // Retry up to 4 times, 30 seconds apart
        if (retryCount >= 4) return
        retryCount++
        Handler(Looper.getMainLooper()).postDelayed({
            load()
        }, 30_000L)
    }

    override fun onBannerClicked(banner: MoPubView?) {}
    override fun onBannerExpanded(banner: MoPubView?) {}
    override fun onBannerCollapsed(banner: MoPubView?) {}
}
