/*
 * Base for interstitial ads; show reports whether an ad was actually displayed.
 */
package ads.core

import com.dorlevan.baseapp.common.admanager.AdType

abstract class InterstitialAd : BaseAd() {
    abstract fun show():Boolean

    override val adType: AdType
        get() = AdType.INTERSTITIAL
}
