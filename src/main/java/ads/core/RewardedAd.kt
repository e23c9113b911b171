/*
 * Base for rewarded ads; show takes a callback for the earned reward.
 */
package ads.core

import com.dorlevan.baseapp.common.admanager.AdType

abstract class RewardedAd : BaseAd() {

    abstract fun show(success:()->Unit):Boolean

    override val adType: AdType
        get() = AdType.REWARDED
}
