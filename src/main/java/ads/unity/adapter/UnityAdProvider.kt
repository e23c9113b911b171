/*
 * Connects the Unity Ads SDK to the shared ad abstractions. A Builder carries the game id and
 * banner size, build() turns it into the provider, and the provider hands that same builder to
 * each ad object it creates. initialize has to run first; its callback receives true once the SDK
 * reports initialization complete and false on failure. Banner, interstitial and rewarded ads need
 * an Activity context, and native ads are never produced.
 */
package ads.unity.adapter

import android.app.Activity
import android.content.Context
import ads.core.AdBuilder
import ads.core.AdFactory
import ads.core.BannerAd
import ads.core.InterstitialAd
import ads.core.NativeAd
import ads.core.RewardedAd
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.UnityBannerSize

class UnityAdProvider(builder: Builder) : AdFactory(builder) {

    var config = builder

    /**
     * The third argument sets the SDK's test mode flag to false; InitListener turns the SDK's
     * success or failure callback into the Boolean handed to block.
     */
    override fun initialize(context: Context, block: (Boolean) -> Unit) {
        UnityAds.initialize(
            context,
            config.gameId,
            false,
            InitListener(block)
        )
    }

    /**
     * Any other Context, such as an application context, yields null rather than an ad.
     */
    override fun createBanner(context: Context): BannerAd? {
        if (context is Activity) return UnityBannerAd(context, config)
        return null
    }

    override fun createInterstitial(context: Context): InterstitialAd? {
        if (context is Activity) return UnityInterstitialAd(context, config)
        return null
    }

    override fun createRewarded(context: Context): RewardedAd? {
        if (context is Activity) return UnityRewardedAd(context, config)
        return null
    }

    override fun createNative(context: Context): NativeAd? {
        return null
    }

    class Builder : AdBuilder() {

        var gameId: String? = null

        /**
         * Defaults to 320 by 50; UnityBannerAd passes it unchanged to its BannerView.
         */
        var bannerSize: UnityBannerSize = UnityBannerSize(320, 50)

        override fun build(): AdFactory {
            return UnityAdProvider(this)
        }
    }

    class InitListener(private val block: (Boolean) -> Unit) : IUnityAdsInitializationListener {

        override fun onInitializationComplete() {
            block(true)
        }

        override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError?,
            message: String?
        ) {
            block(false)
        }
    }
}
