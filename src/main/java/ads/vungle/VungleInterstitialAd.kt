/*
 * Keeps one full-screen ad for the interstitial unit loaded and plays it on request. loadAd sets
 * LOADING and calls Vungle.loadAd. Its callback either sets SUCCESS and clears retryCount, or sets
 * ERROR and posts another loadAd on the main looper 30 seconds later, up to four times in a row.
 * Construction starts the first load, and each dismissal of a played ad starts the next one.
 */
package ads.vungle

import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.core.InterstitialAd
import ads.vungle.VungleNetwork.VungleBuilder
import c.l.a.r
import c.l.a.u
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

class VungleInterstitialAd(context: Context, private val builder: VungleBuilder) :
    InterstitialAd() {

    override var state: AdStates = AdStates.LOADING
    // Declared before init, so a failure reported while init loads keeps its count.
    private var retryCount = 0

    init {
        loadAd()
    }

    override val networkType: AdNetworkType get() {
        return AdNetworkType.VUNGLE
    }

    override val priority: Int get() {
        return builder.priority
    }

    /**
     * Plays only when Vungle.canPlayAd reports the unit ready, then returns true; otherwise it
     * returns false without starting a load.
     */
    override fun show(): Boolean {
        return if (Vungle.canPlayAd(builder.interstitialUnitId ?: "")) {
            log("isLoaded (show)")
            Vungle.playAd(builder.interstitialUnitId ?: "", null, object : u {
                // Reloads after dismissal so the next show call finds a fresh ad; the completed
                // and clicked flags are ignored.
                override fun d(id: String?, completed: Boolean, clicked: Boolean) {
                    log("dismissed")
                    loadAd()
                }

                override fun a(p0: String?) {
                }

                override fun b(p0: String?) {
                }

                override fun c(p0: String?) {
                }

                override fun e(p0: String?, p1: VungleException?) {
                }

                override fun f(p0: String?) {
                }

                override fun g(p0: String?) {
                }

                override fun h(p0: String?) {
                }
            })
            true
        } else {
            log("isNotLoaded (show)")
            false
        }
    }

    fun loadAd() {
        state = AdStates.LOADING
        log("AdStatus : $state")
        Vungle.loadAd(
            builder.interstitialUnitId ?: "",
            null,
            object : r {
                override fun o(id: String) {
                    log("onAdLoaded")
                    state = AdStates.SUCCESS
                    log("AdStatus : $state")
                    // Resetting here means a later run of failures again gets four retries.
                    retryCount = 0
                }

                override fun e(id: String, exception: VungleException) {
                    log("onError : ${exception.localizedMessage}")
                    state = AdStates.ERROR
                    log("AdStatus : $state")

                    // Counts 0 to 3 each schedule a retry and raise the count, so the fifth
                    // consecutive failure meets 4 and stops.
                    if (retryCount >= 4) return
                    retryCount++
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadAd()
                    }, 30000)
                }
            }
        )
    }
}
