/*
 * Builds the Vungle ad objects for the app's ad layer from a VungleBuilder. initialize starts the
 * SDK and reports through InitListener whether it succeeded. The create methods hand the same
 * builder to each ad type, and those constructors begin loading at once.
 */
package ads.vungle

import android.content.Context
import ads.core.AdBuilder
import ads.core.AdFactory
import ads.core.BannerAd
import ads.core.InterstitialAd
import ads.core.NativeAd
import ads.core.RewardedAd
import c.l.a.p_2
import com.dorlevan.baseapp.app.MyApp
import com.vungle.warren.AdConfig
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

class VungleNetwork(private val builder: VungleBuilder) : AdFactory(builder) {

    override fun initialize(context: Context, initComplete: (Boolean) -> Unit) {
        // A null appId reports false and skips Vungle.init; otherwise the app-wide MyApp context
        // is used, not the context argument.
        Vungle.init(builder.appId ?: return initComplete(false), MyApp.appContext, InitListener(initComplete))
    }

    override fun createBanner(context: Context): BannerAd? {
        // Returns null when no banner unit id is set; the interstitial and rewarded ads are
        // created even without their unit ids.
        return builder.bannerUnitId?.let {
            return VungleBannerAd(context, builder)
        }
    }

    override fun createInterstitial(context: Context): InterstitialAd? {
        return VungleInterstitialAd(context, builder)
    }

    override fun createRewarded(context: Context): RewardedAd? {
        return VungleRewardedAd(context, builder)
    }

    override fun createNative(context: Context): NativeAd? {
        return null
    }

    /**
     * adSize defaults to the standard banner size, and appId must be set before initialize can
     * succeed.
     */
    class VungleBuilder : AdBuilder() {
        var appId: String? = null
        var adSize: AdConfig.AdSize = AdConfig.AdSize.BANNER

        override fun build(): AdFactory {
            return VungleNetwork(this)
        }
    }

    /**
     * c reports true, a reports false, and b is ignored.
     */
    class InitListener(private val initComplete: (Boolean) -> Unit) : p_2 {
        override fun c() {
            initComplete(true)
        }

        override fun a(throwable: VungleException?) {
            initComplete(false)
        }

        override fun b(p0: String?) {

        }
    }
}
