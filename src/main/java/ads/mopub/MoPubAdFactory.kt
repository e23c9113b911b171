/*
 * Creates MoPub-backed ad objects and starts the MoPub SDK. initialize builds the SDK
 * configuration from the banner unit id, with logging off and legitimate interest disallowed. It
 * reports the SDK's own initialized flag through SdkInitCallback. Each create method passes the
 * shared Builder to a new ad object. Interstitials need an Activity, and native ads are never
 * offered.
 */
package ads.mopub

import android.app.Activity
import android.content.Context
import ads.core.AdBuilder
import ads.core.AdFactory
import ads.core.BannerAd
import ads.core.InterstitialAd
import ads.core.NativeAd
import ads.core.RewardedAd
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.mobileads.MoPubView

class MoPubAdFactory(private val builder: Builder) : AdFactory(builder) {
    class Builder : AdBuilder() {
        /**
         * Default size, applied by MoPubBanner on each load.
         */
        var bannerSize: MoPubView.MoPubAdSize = MoPubView.MoPubAdSize.HEIGHT_90

        override fun build(): AdFactory = MoPubAdFactory(this)
    }

    override fun initialize(context: Context, block: (Boolean) -> Unit) {
        // bannerUnitId must be set before this call, because the !! throws when it is null.
        MoPub.initializeSdk(context, SdkConfiguration.Builder(builder.bannerUnitId!!).withLogLevel(MoPubLog.LogLevel.NONE).withLegitimateInterestAllowed(false).build(), SdkInitCallback(block))
    }

    override fun createBanner(context: Context): BannerAd {
        return MoPubBanner(context, builder)
    }

    override fun createInterstitial(context: Context): InterstitialAd? {
        // Any non-Activity context, such as an application context, yields null instead of an
        // interstitial.
        return if (context is Activity) MoPubInterstitialAd(context, builder) else null
    }

    override fun createRewarded(context: Context): RewardedAd {
        return MoPubRewarded(context, builder)
    }

    override fun createNative(context: Context): NativeAd? {
        return null
    }

    class SdkInitCallback(private val block: (Boolean) -> Unit) : SdkInitializationListener {
        override fun onInitializationFinished() {
            // The callback gets whatever the SDK reports at that point rather than a fixed true.
            block(MoPub.isSdkInitialized())
        }
    }
}
