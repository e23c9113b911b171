/*
 * Ties the AdMob implementations into the AdFactory contract. AdMobBuilder adds the app ID and
 * banner size to the shared unit IDs. The provider it builds hands that same builder to every ad
 * it creates, so all ads share its IDs and priority.
 */
package app.ads.admob

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.dorlevan.baseapp.app.MyApp
import ads.core.AdBuilder
import ads.core.AdFactory
import ads.core.BannerAd
import ads.core.InterstitialAd
import ads.core.NativeAd
import ads.core.RewardedAd

class AdMobProvider(val builder: AdMobBuilder) : AdFactory(builder) {


    class AdMobBuilder : AdBuilder() {

        var appId: String? = null

        /**
         * Adaptive anchored banner sized to the full screen width in dp, computed once when the
         * builder is created: 1080 px at density 2.625 gives 411 dp.
         */
        var adSize: AdSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                MyApp.appContext,
                (Resources.getSystem().displayMetrics.widthPixels / Resources.getSystem().displayMetrics.density).toInt()
            )

        override fun build(): AdFactory {
            return AdMobProvider(this)
        }

    }

    override fun initialize(context: Context, block: (Boolean) -> Unit) {
        // The callback gets true right after the SDK initialize call, without waiting for any
        // completion result.
        MobileAds.initialize(context, builder.appId)
        block.invoke(true)
    }

    override fun createBanner(context: Context): BannerAd {
        return AdMobBanner(context, builder)
    }

    override fun createInterstitial(context: Context): InterstitialAd {
        return AdMobInterstitial(context, builder)
    }

    override fun createNative(context: Context): NativeAd {
        return AdMobNative(context, builder)
    }

    override fun createRewarded(context: Context): RewardedAd {
        return AdMobRewarded(context, builder)
    }

}
