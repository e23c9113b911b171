/*
 * Forwards StartApp banner callbacks to a StartAppBanner. A received ad sets SUCCESS and shows the
 * banner, and a failure sets ERROR and hides it. Clicks and impressions are ignored.
 */
package ads.startapp

import android.view.View
import com.dorlevan.base.extensions.gone
import com.dorlevan.base.extensions.show
import com.dorlevan.baseapp.common.admanager.AdStates
import com.startapp.sdk.ads.banner.BannerListener

class StartAppBannerListener(private val view: StartAppBanner) : BannerListener {
    override fun onFailedToReceiveAd(p0: View?) {
        view.log("onError")
        view.state = AdStates.ERROR
        // The safe call is needed because banner is a nullable var.
        view.banner?.gone()
    }

    override fun onClick(p0: View?) {}

    override fun onImpression(p0: View?) {}

    override fun onReceiveAd(p0: View?) {
        view.log("onAdLoaded")
        view.state = AdStates.SUCCESS
        view.banner?.show()
    }
}
