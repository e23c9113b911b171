/*
 * Implements an interstitial ad that loads in its constructor and starts a fresh load after each
 * dismissal. loadInterstitial registers this object as the listener in three places and then,
 * depending on init and configuration state, reports an error, only sets a flag, or issues a load
 * on one of two paths. show computes readiness on the same two paths, reports it as an event, and
 * only then tries the default placement. The error callback a sets ERROR and schedules up to four
 * reloads 30 seconds apart, and c sets SUCCESS and resets the count.
 */
package app.ads.ironsource

import android.content.Context
import android.os.Looper
import ads.core.InterstitialAd
import c.h.d.c0
import c.h.d.k_2
import c.h.d.q
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.mediationsdk.MediationInitializer
import com.ironsource.mediationsdk.logger.IronSourceLogger
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates

/**
 * Loading starts in the constructor. Callers read readiness through state instead of waiting
 * on a callback.
 */
class IronSourceInterstitialAd(
    context: Context, private val builder: IronSourceNetwork.Builder

) : InterstitialAd(), c.h.d.k1.g_2 {


    /**
     * Written only through setState, which logs every transition.
     */
    override var state: AdStates = AdStates.LOADING; private set

    private var retryCount = 0

    init {
        state = AdStates.LOADING
        loadInterstitial()
    }

    override val priority get() = builder.priority

    override val networkType get() = AdNetworkType.IRONSOURCE

    /**
     * Returns true whenever the readiness check passed, even if the show attempt that follows
     * reports an error through instance2.g.g. False means no show was attempted.
     */
    override fun show(): Boolean {
        val instance = c0.m()
        var isInterstitialReady = false
        val tag = IronSourceLogger.IronSourceTag.API
        try {
            // Readiness comes from E when H is set and from c_4 otherwise. A null object on either
            // path counts as not ready.
            if (instance.H) {
                val programmaticInterstitial = instance.E
                isInterstitialReady = if (programmaticInterstitial != null) {
                    programmaticInterstitial.k()
                } else {
                    false
                }
            } else {
                val interstitialAdapterBase = instance.c_4
                isInterstitialReady =
                    if (interstitialAdapterBase == null) false else interstitialAdapterBase.j()
            }
            // The readiness result is reported with code 2101 when ready and 2102 when not.
            val eventData = c.h.d.n1.g_2.s(false, instance.H, 1)
            c.h.d.f1.d.z().k(
                c.h.c.b(
                    if (isInterstitialReady) 2101 else 2102,
                    eventData
                )
            )
            instance.f_3.a(
                tag,
                "isInterstitialReady():$isInterstitialReady",
                1
            )
        } catch (th: Throwable) {
            // Any throw during the check logs the value computed so far and the exception, then
            // forces not-ready so show returns false.
            instance.f_3.a(
                tag,
                "isInterstitialReady():$isInterstitialReady",
                1
            )
            instance.f_3.b(tag, "isInterstitialReady()", th)
            isInterstitialReady = false
        }
        return if (isInterstitialReady) {
            log("isLoaded (show)")

            val instance2 = c0.m()
            instance2.f_3.a(
                IronSourceLogger.IronSourceTag.API,
                "showInterstitial()",
                1
            )

            try {
                // When A() is false, the show attempt becomes an init-failed error instead of a
                // call to I.
                if (!instance2.A()) {
                    instance2.g.g(
                        ErrorBuilder.buildInitFailedError(
                            "showInterstitial can't be called before the Interstitial ad unit initialization completed successfully",
                            "Interstitial"
                        )
                    )
                } else {
                    // Shows the default placement by its name. If there is no placement, error
                    // 1020 is reported instead.
                    val placement = instance2.j()
                    if (placement != null) {
                        instance2.I(placement.b)
                    } else {
                        instance2.g.g(
                            c.h.d.i1.b(
                                1020,
                                "showInterstitial error: empty default placement in response"
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions on the show path are forwarded as error 510 with the exception
                // message, and show still returns true.
                instance2.f_3.b(IronSourceLogger.IronSourceTag.API, "showInterstitial()", e)
                instance2.g.g(c.h.d.i1.b(510, e.message))
            }

            true
        } else {
            log("isNotLoaded (show)")
            false
        }
    }

    override fun a(error: c.h.d.i1.b) {
        log("onError : $error")
        setState(AdStates.ERROR)

        // retry up to 4 times, 30 seconds apart
        if (retryCount >= 4) return

        // Counts scheduled reloads. Errors one to four each post loadInterstitial 30 seconds out,
        // and the fifth consecutive error returns early with state left at ERROR.
        retryCount++

        android.os.Handler(Looper.getMainLooper()).postDelayed({
            loadInterstitial()
        }, 30000L)
    }

    override fun g(error: c.h.d.i1.b) {

    }

    private fun setState(state: AdStates) {
        this.state = state
        log("AdStatus : $state")
    }

    /**
     * Registers this object again on every call, then requests a load. Results arrive later
     * through a or c. The branches that only set instance2.I issue no request, so state stays
     * LOADING until a callback arrives.
     */
    private fun loadInterstitial() {
        setState(AdStates.LOADING)
        val instance = c0.m()
        instance.f_3.a(IronSourceLogger.IronSourceTag.API, "setInterstitialListener(ISListener)", 1)
        instance.g.b = this
        // Calls q.b() before reading q.b, then assigns the listener while holding a lock on that
        // object.
        q.b()
        val listenerWrapper = q.b
        synchronized(listenerWrapper) {
            listenerWrapper.a = this
        }
        k_2.a().c_4 = this
        val instance2 = c0.m()
        instance2.f_3.a(IronSourceLogger.IronSourceTag.API, "loadInterstitial()", 1)
        try {
            // While y is unset the request is rejected through k_2.a().d instead of being
            // attempted.
            if (!instance2.y) {
                instance2.f_3.a(
                    IronSourceLogger.IronSourceTag.API,
                    "init() must be called before loadInterstitial()",
                    3
                )
                k_2.a().d(ErrorBuilder.buildInitFailedError("init() must be called before loadInterstitial()", "Interstitial"))
            } else {
                val initStatus = MediationInitializer.c().a()
                if (initStatus == MediationInitializer.EInitStatus.INIT_FAILED) {
                    instance2.f_3.a(IronSourceLogger.IronSourceTag.API, "init() had failed", 3)
                    k_2.a().d(ErrorBuilder.buildInitFailedError("init() had failed", "Interstitial"))
                } else if (initStatus == MediationInitializer.EInitStatus.INIT_IN_PROGRESS) {
                    if (MediationInitializer.c().e()) {
                        instance2.f_3.a(IronSourceLogger.IronSourceTag.API, "init() had failed", 3)
                        k_2.a().d(ErrorBuilder.buildInitFailedError("init() had failed", "Interstitial"))
                    } else {
                        instance2.I = true
                    }
                } else {
                    val configurations = instance2.k
                    // Both c_4 of the configurations and its b must be non-null. Because of the
                    // safe call, a null configurations object also takes this error branch.
                    if (configurations?.c_4 == null || configurations.c_4!!.b == null) {
                        instance2.f_3.a(IronSourceLogger.IronSourceTag.API, "No interstitial configurations found", 3)
                        k_2.a().d(ErrorBuilder.buildInitFailedError("the server response does not contain interstitial data", "Interstitial"))
                    } else if (!instance2.H) {
                        instance2.c_4.l()
                    } else {
                        val programmaticInterstitial = instance2.E
                        if (programmaticInterstitial == null) {
                            instance2.I = true
                        } else {
                            programmaticInterstitial.l()
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            // Any throwable is reported as error 510 through the same k_2.a().d path as the init
            // failures.
            instance2.f_3.b(IronSourceLogger.IronSourceTag.API, "loadInterstitial()", th)
            k_2.a().d(c.h.d.i1.b(510, th.message))
        }
    }

    /**
     * Dismissal starts a new load at once, so state goes back to LOADING right after the ad
     * closes.
     */
    override fun h() {
        log("dismissed")
        loadInterstitial()
    }

    override fun i() {

    }

    override fun j() {

    }

    /**
     * A successful load clears retryCount, so a later failure gets four retries again.
     */
    override fun c() {
        log("onAdLoaded")
        setState(AdStates.SUCCESS)
        retryCount = 0
    }

    override fun l() {

    }

}
