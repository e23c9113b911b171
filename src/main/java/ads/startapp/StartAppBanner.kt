/*
 * Creates a StartApp Banner for an activity and exposes it as this ad's view. The banner's load
 * results come back through StartAppBannerListener, which updates this object's state and shows or
 * hides the banner. Nothing here starts another load.
 */
package ads.startapp

import android.app.Activity
import android.view.View
import ads.core.BannerAd
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.startapp.sdk.ads.banner.Banner

class StartAppBanner(private val activity: Activity, private val builder: StartAppAdFactory.Builder) : BannerAd() {
    override var state = AdStates.LOADING
        set(value) {
            field = value
            log("AdStatus : $value")
        }
    override val networkType = AdNetworkType.STARTAPP
    override val priority get() = builder.priority
    var banner: Banner? = null
    /**
     * The view is null until init assigns the banner.
     */
    override val view : View?
        get() {
            return banner
        }

    init {
        // The property initializer skips the custom setter, so this assignment is what logs the
        // initial LOADING state.
        state = AdStates.LOADING
        banner = Banner(activity, StartAppBannerListener(this))
    }
}
