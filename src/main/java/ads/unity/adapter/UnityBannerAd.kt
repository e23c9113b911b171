/*
 * Wraps a Unity BannerView that starts loading as soon as the object is constructed and listens to
 * its own load results. A failed load hides the view and schedules a delayed reload on the main
 * thread, while a successful load shows the view and resets the retry budget. state asks the SDK
 * for the placement's state on every read rather than tracking it locally.
 */
package ads.unity.adapter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import ads.core.BannerAd
import com.dorlevan.base.extensions.gone
import com.dorlevan.base.extensions.show
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView

class UnityBannerAd(
    val activity: Activity,
    builder: UnityAdProvider.Builder
) : BannerAd(), BannerView.IListener {

    val config = builder

    val bannerView = BannerView(
        activity,
        config.bannerUnitId,
        config.bannerSize
    )

    /**
     * Counts reloads scheduled since the last successful load; onBannerLoaded puts it back to 0,
     * so a later run of failures gets a fresh budget.
     */
    var retryCount = 0

    /**
     * The listener is attached before load() so that this object receives the first load result.
     */
    init {
        updateStatus(AdStates.LOADING)
        bannerView.listener = this
        bannerView.load()
    }

    override fun onBannerClick(bannerView: BannerView?) {}

    override fun onBannerLeftApplication(bannerView: BannerView?) {}

    override fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: BannerErrorInfo?) {
        log("onError : ${errorInfo?.errorCode.toString()} - ${errorInfo?.errorMessage}")
        updateStatus(AdStates.ERROR)
        this.bannerView.gone()
        // up to 4 reloads, each 30 seconds after the last failure
        if (retryCount >= 4) return
        retryCount++
        Handler(Looper.getMainLooper()).postDelayed({
            updateStatus(AdStates.LOADING)
            this.bannerView.listener = this@UnityBannerAd
            this.bannerView.load()
        }, 30000)
    }

    override fun onBannerLoaded(bannerView: BannerView?) {
        log("onAdLoaded")
        updateStatus(AdStates.SUCCESS)
        this.bannerView.show()
        retryCount = 0
    }

    override val networkType: AdNetworkType get() = AdNetworkType.UNITY

    override val priority: Int get() = config.priority

    /**
     * WAITING maps to LOADING and READY to SUCCESS; every other placement state, including a null
     * result, maps to ERROR.
     */
    override val state: AdStates get() {
        return when(UnityAds.getPlacementState(config.bannerUnitId)) {
            UnityAds.PlacementState.READY -> AdStates.SUCCESS
            UnityAds.PlacementState.DISABLED -> AdStates.ERROR
            UnityAds.PlacementState.WAITING -> AdStates.LOADING
            UnityAds.PlacementState.NO_FILL -> AdStates.ERROR
            else -> AdStates.ERROR
        }
    }

    override val view: View get() = bannerView

    /**
     * Only logs the value and stores nothing, so state always comes from the SDK.
     */
    fun updateStatus(states: AdStates) {
        log("AdStatus : $states")
    }
}
