/*
 * Defines a network's ad factory: it is built from an AdBuilder, initializes the ad SDK and
 * reports the result through a callback, then creates one ad object per format.
 */
package ads.core

import android.content.Context

abstract class AdFactory(var mBuilder: AdBuilder) {
    var banner: BannerAd? = null
    var interstitial: InterstitialAd? = null
    var rewarded: RewardedAd? = null
    var nativeAd: NativeAd? = null


    var initialized: Boolean? = null


    abstract fun initialize(context: Context, block: (Boolean) -> Unit)

    abstract fun createBanner(context: Context): BannerAd?

    abstract fun createInterstitial(context: Context): InterstitialAd?
    abstract fun createNative(context: Context): NativeAd?
    abstract fun createRewarded(context: Context): RewardedAd?

}
