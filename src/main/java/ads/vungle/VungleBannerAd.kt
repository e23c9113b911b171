/*
 * Shows one banner ad for a placement, tracking its load state and retrying failed loads.
 * Construction sets LOADING and calls j_2.a with the unit id, the size and this object, and the o
 * and e overrides then move state to SUCCESS or ERROR. On success, fetchBanner builds the
 * VungleBanner view once and keeps it in banner, which view returns. On error, the view is hidden
 * and another j_2.a call is posted 30 seconds later, up to four times in a row. retryCount links
 * the two overrides and is cleared on each success.
 */
package ads.vungle

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import ads.core.BannerAd
import ads.vungle.VungleNetwork.VungleBuilder
import c.l.a.i0
import c.l.a.i_2
import c.l.a.j_2
import c.l.a.r
import c.l.a.u
import c.l.a.x
import com.dorlevan.base.extensions.gone
import com.dorlevan.base.extensions.show
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.vungle.warren.AdConfig
import com.vungle.warren.Vungle
import com.vungle.warren.VungleBanner
import com.vungle.warren.VungleLogger
import com.vungle.warren.error.VungleException
import java.util.concurrent.TimeUnit

/**
 * Implements r itself so that the same object is handed to j_2.a on the first load attempt and on
 * every retry.
 */
class VungleBannerAd(context: Context, private val builder: VungleBuilder) :
    BannerAd(), r {

    /**
     * Stays null until fetchBanner succeeds; once set, it is never cleared, not even by errors.
     */
    private var banner: VungleBanner ?= null

    override var state: AdStates = AdStates.LOADING

    private fun fetchBanner() {
        // Banner lookup: validates placement, size and cached ad before creating the view
        val placementId = builder.bannerUnitId ?: ""
        val adSize = builder.adSize
        val listener = VungleNoOpListener()
        VungleLogger.b(VungleLogger.LoggerLevel.DEBUG, "VungleBanner#getBanner", "getBanner call invoked")
        val appContext = Vungle.appContext()
        var newBanner: VungleBanner? = null
        // When the SDK has no app context or is not initialized, banner stays null and view
        // is null.
        if (appContext != null && Vungle.isInitialized()) {
            val repository = i0.a(appContext).c(c.l.a.e1.g_2::class.java)
            i0.a(appContext).c(x::class.java).c.get()
            if (TextUtils.isEmpty(placementId)) {
                j_2.c(placementId, listener, 13)
            } else {
                val placement = repository.l(placementId, c.l.a.c1.g_2::class.java).get()
                if (placement == null) {
                    j_2.c(placementId, listener, 13)
                } else if (!AdConfig.AdSize.isBannerAdSize(adSize)) {
                    j_2.c(placementId, listener, 30)
                } else {
                    val canPlay: Boolean
                    if (!AdConfig.AdSize.isBannerAdSize(adSize)) {
                        Log.e(j_2.a, "Invalid Ad Size. Cannot check loaded status of non banner size placements.")
                        canPlay = false
                    } else {
                        val currentContext = Vungle.appContext()
                        if (currentContext != null) {
                            val locator = i0.a(currentContext)
                            val executors = locator.c(c.l.a.h1.g_2::class.java)
                            val timeouts = locator.c(c.l.a.h1.r::class.java)
                            // The check runs as a submitted task while this thread waits up to
                            // timeouts.a() milliseconds for it; comparing with true makes a null
                            // result count as not playable.
                            val result = c.l.a.e1.d(executors.a().submit(i_2(currentContext, placementId, adSize)))
                            canPlay = true == result.get(timeouts.a(), TimeUnit.MILLISECONDS)
                        } else {
                            Log.e(j_2.a, "Context is null")
                            canPlay = false
                        }
                    }
                    // Each failing branch calls j_2.c with its own code and leaves newBanner null,
                    // so banner stays null.
                    if (!canPlay) {
                        j_2.c(placementId, listener, 10)
                    } else {
                        val refreshDuration = placement.e
                        // A refresh value of zero or less is passed as 0; for example, -5 becomes
                        // 0, while 30 passes unchanged.
                        newBanner = VungleBanner(
                            appContext,
                            placementId,
                            if (refreshDuration <= 0) 0 else refreshDuration,
                            adSize,
                            listener
                        )
                    }
                }
            }
        } else {
            Log.e(j_2.a, "Vungle is not initialized, returned VungleNativeAd = null")
            j_2.c(placementId, listener, 9)
        }
        // Assigned even when null, which loses nothing because this only runs while banner is
        // null; the next o call tries again.
        banner = newBanner
    }

    // Declared before init, so a failure reported while init loads keeps its count.
    private var retryCount = 0

    init {
        updateState(AdStates.LOADING)
        // The view is fetched in o(), once the load has made the banner playable.
        j_2.a(builder.bannerUnitId?:"", builder.adSize, this)
    }

    /**
     * fetchBanner runs only while no banner exists, so repeated successes reuse one view; clearing
     * retryCount gives a later failure the full four retries.
     */
    override fun o(placementId: String?) {
        log("onAdLoaded")
        updateState(AdStates.SUCCESS)
        if (banner == null) fetchBanner()
        banner?.let {
            it.show()
        }
        retryCount = 0
    }

    override fun e(placementId: String?, exception: VungleException?) {
        log("onError : ${exception?.localizedMessage}")
        updateState(AdStates.ERROR)

        // The banner is hidden but kept, so view still returns it and the next success shows it
        // again.
        banner?.let {
            it.gone()
        }

        // With count 0 to 3, a retry is scheduled and the count rises; the fifth failure in a row
        // finds 4, and no more attempts are posted.
        if (retryCount >= 4) return
        retryCount++
        Handler(Looper.getMainLooper()).postDelayed({
            updateState(AdStates.LOADING)
            j_2.a(builder.bannerUnitId?:"", builder.adSize, this)
        }, 30000)
    }

    override val networkType: AdNetworkType get() {
        return AdNetworkType.VUNGLE
    }

    override val priority: Int get() {
        return builder.priority
    }

    /**
     * Every state change goes through here so that each one is logged.
     */
    private fun updateState(newState: AdStates){
        state = newState
        log("AdStatus : $newState")
    }

    override val view: View? get() {
        return banner
    }

    /**
     * Every u method is overridden with an empty body; each fetchBanner call builds one instance
     * and gives it to every j_2.c call and to the VungleBanner.
     */
    class VungleNoOpListener : u {
        override fun a(p0: String?) {

        }

        override fun b(p0: String?) {

        }

        override fun c(p0: String?) {

        }

        override fun d(p0: String?, p1: Boolean, p2: Boolean) {

        }

        override fun e(p0: String?, p1: VungleException?) {

        }

        override fun f(p0: String?) {

        }

        override fun g(p0: String?) {

        }

        override fun h(p0: String?) {

        }
    }
}
