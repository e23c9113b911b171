/*
 * Creates StartApp-backed ad objects from a Builder that adds the StartApp app id. initialize
 * starts the SDK only when appId is set and reports true straight after init returns; otherwise it
 * reports false. Banners need an Activity and are null otherwise. Interstitial and rewarded ads
 * accept any Context, and native ads are never offered.
 */
package ads.startapp

import android.app.Activity
import android.content.Context
import ads.core.AdBuilder
import ads.core.AdFactory
import ads.core.BannerAd
import ads.core.InterstitialAd
import ads.core.NativeAd
import ads.core.RewardedAd
import com.startapp.sdk.adsbase.StartAppSDK

class StartAppAdFactory(private val builder: Builder) : AdFactory(builder) {
    class Builder : AdBuilder() {
        var appId : String? = null
        override fun build(): AdFactory = StartAppAdFactory(this)
    }

    override fun initialize(context: Context, block: (Boolean) -> Unit) {
        // The let block ends with block(true), which returns a non-null Unit, so the elvis branch
        // runs only when appId is null.
        builder.appId?.let {
            StartAppSDK.init(context, it, false)
            block(true)
        } ?: block(false)
    }

    override fun createBanner(context: Context): BannerAd? {
        return if (context is Activity) StartAppBanner(context, builder) else null
    }

    override fun createInterstitial(context: Context): InterstitialAd {
        return StartAppInterstitial(context, builder)
    }

    override fun createRewarded(context: Context): RewardedAd {
        return StartAppRewarded(context, builder)
    }

    override fun createNative(context: Context): NativeAd? {
        return null
    }
}
