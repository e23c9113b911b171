/*
 * Base for banner ads: a View to place in a layout, typed BANNER.
 */
package ads.core

import android.view.View
import com.dorlevan.baseapp.common.admanager.AdType

abstract class BannerAd : BaseAd() {

    abstract val view:View?

    override val adType: AdType
        get() = AdType.BANNER
}
