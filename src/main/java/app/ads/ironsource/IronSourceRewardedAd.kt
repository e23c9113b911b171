/*
 * Wraps a rewarded video ad. The constructor calls loadRewardedVideo, which sets LOADING and
 * registers this object as the listener in two places, and availability then arrives through k,
 * which sets SUCCESS or ERROR. show checks availability, reports it as an event, stores the
 * success lambda, and plays the default placement through one of two paths. m invokes the stored
 * lambda when a reward completes. Errors through d schedule re-registration up to four times, 30
 * seconds apart, and closing the ad schedules it after one second.
 */
package app.ads.ironsource

import android.content.Context
import android.os.Looper
import ads.core.RewardedAd
import c.h.d.c0
import c.h.d.u0
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.mediationsdk.logger.IronSourceLogger
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates

class IronSourceRewardedAd(
    context: Context, private val builder: IronSourceNetwork.Builder

) : RewardedAd(), c.h.d.k1.n_2 {

    override var state: AdStates = AdStates.LOADING; private set

    private var retryCount = 0;

    /**
     * Holds the latest lambda passed to show. It is not cleared after use, so every later m call
     * runs it again.
     */
    private var callback: (() -> Unit)? = null

    init {
        state = AdStates.LOADING
        loadRewardedVideo()
    }

    override val priority get() = builder.priority

    override val networkType get() = AdNetworkType.IRONSOURCE
    /**
     * Returns true once availability passed, whatever the show steps report afterwards. The early
     * return inside gives the same result.
     */
    override fun show(success: () -> Unit): Boolean {
        val instance: c0
        var canShowRewardedVideo = false
        val tag = IronSourceLogger.IronSourceTag.API
        instance = c0.m()
        try {
            // Availability comes from D when G is set, otherwise from b_3.o(). Only the D path
            // checks for null.
            if (instance.G) {
                val programmaticRewardedVideo = instance.D
                canShowRewardedVideo =
                    if (programmaticRewardedVideo == null) false else programmaticRewardedVideo.h()
            } else {
                canShowRewardedVideo = instance.b_3.o()
            }
            val eventData = c.h.d.n1.g_2.r(false)
            // When G is set, the event data also gets a programmatic entry holding K.
            if (instance.G) {
                instance.b(eventData, arrayOf(arrayOf<Any>("programmatic", instance.K)))
            }
            // Availability is reported with code 1101 when true and 1102 when false.
            c.h.d.f1.g_2.z().k(
                c.h.c.b(
                    if (canShowRewardedVideo) 1101 else 1102,
                    eventData
                )
            )
            instance.f_3.a(
                tag,
                "isRewardedVideoAvailable():$canShowRewardedVideo",
                1
            )
        } catch (th: Throwable) {
            // Any throw logs the value computed so far and the exception, then forces false so
            // nothing is shown.
            instance.f_3.a(
                tag,
                "isRewardedVideoAvailable():$canShowRewardedVideo",
                1
            )
            instance.f_3.b(tag, "isRewardedVideoAvailable()", th)
            canShowRewardedVideo = false
        }
        return if (canShowRewardedVideo) {
            log("isLoaded (show)")

            this.callback = success

            val instance2 = c0.m()
            val tag2 = IronSourceLogger.IronSourceTag.INTERNAL
            // B() is checked here and again inside the try, and each failure reports the same
            // init-failed error through instance2.g.d.
            if (!instance2.B()) {
                instance2.g.d(
                    ErrorBuilder.buildInitFailedError(
                        "showRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully",
                        "Rewarded Video"
                    )
                )
                instance2.f_3.a(
                    tag2,
                    "showRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully",
                    3
                )
            } else {
                val defaultPlacement = instance2.k()
                // A missing default placement is reported as error 1021. Otherwise its name drives
                // the rest of the show.
                if (defaultPlacement == null) {
                    instance2.f_3.a(
                        tag2,
                        "showRewardedVideo error: empty default placement in response",
                        3
                    )
                    instance2.g.d(
                        c.h.d.i1.b(
                            1021,
                            "showRewardedVideo error: empty default placement in response"
                        )
                    )
                } else {
                    val placementName = defaultPlacement.b
                    val logMessage = "showRewardedVideo($placementName)"
                    instance2.f_3.a(IronSourceLogger.IronSourceTag.API, logMessage, 1)
                    try {
                        if (!instance2.B()) {
                            instance2.g.d(
                                ErrorBuilder.buildInitFailedError(
                                    "showRewardedVideo can't be called before the Rewarded Video ad unit initialization completed successfully",
                                    "Rewarded Video"
                                )
                            )
                        } else if (!instance2.G || instance2.D == null) {
                            // When G is false or D is null, the placement is looked up by name
                            // through t and shown through b_3. A null lookup does nothing further.
                            val placement = instance2.t(placementName)
                            if (placement != null) {
                                val videoAdapterBase2 = instance2.b_3
                                videoAdapterBase2.r = placement
                                videoAdapterBase2.n.e = placement.b
                                videoAdapterBase2.C(videoAdapterBase2.n.e)
                            }
                        } else {
                            var placement = instance2.u(placementName)
                            // The programmatic path looks up the name through u and falls back to
                            // k(). Error 1021 is reported only when both are null.
                            var resolvedPlacement = if (placement != null) placement else instance2.k()
                            if (resolvedPlacement == null) {
                                instance2.f_3.a(
                                    tag2,
                                    "showProgrammaticRewardedVideo error: empty default placement in response",
                                    3
                                )
                                instance2.g.d(
                                    c.h.d.i1.b(
                                        1021,
                                        "showProgrammaticRewardedVideo error: empty default placement in response"
                                    )
                                )
                                return true
                            } else {
                                instance2.D.c(resolvedPlacement)
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions are logged with the showRewardedVideo message and forwarded
                        // as error 510.
                        instance2.f_3.b(
                            IronSourceLogger.IronSourceTag.API,
                            logMessage,
                            e
                        )
                        instance2.g.d(
                            c.h.d.i1.b(
                                510,
                                e.message
                            )
                        )
                    }
                }
            }
            true
        } else {
            log("isNotLoaded (show)")
            false
        }
    }

    override fun onRewardedVideoAdClosed() {
        log("closed")

        // Re-registration waits 1000 ms on the main looper after close, and retryCount is left
        // unchanged.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            loadRewardedVideo()
        }, 1000)
    }

    override fun d(error: c.h.d.i1.b) {
        log("onError : $error")
        setState(AdStates.ERROR)

        // retry up to 4 times, 30 seconds apart
        if (retryCount >= 4) return

        // Errors one to four each post loadRewardedVideo 30 seconds out, and the fifth in a row
        // only sets ERROR.
        retryCount++

        android.os.Handler(Looper.getMainLooper()).postDelayed({
            loadRewardedVideo()
        }, 30000L)
    }


    override fun n(reward: c.h.d.j1.l_2?) {

    }

    override fun onRewardedVideoAdOpened() {

    }

    private fun setState(state: AdStates) {
        this.state = state
        log("AdStatus : $state")
    }

    /**
     * Issues no load request: it only sets LOADING and registers this object, so state changes
     * only when k or d is called.
     */
    private fun loadRewardedVideo() {
        setState(AdStates.LOADING)
        val instance = c0.m()
        instance.f_3.a(IronSourceLogger.IronSourceTag.API, "setRewardedVideoListener(RVListener)", 1)
        instance.g.a_4 = this
        // Calls u0.b() before reading u0.b, then assigns the listener while holding a lock on that
        // object.
        u0.b()
        val listenerWrapper = u0.b
        synchronized(listenerWrapper) {
            listenerWrapper.a = this
        }
    }

    override fun m(placement: c.h.d.j1.l_2?) {
        callback?.invoke()
        log("completed")
    }


    override fun k(isAvailable: Boolean) {
        log("onAdLoaded")
        // k(false) sets ERROR without scheduling a retry. Both outcomes reset retryCount to 0.
        setState(if (isAvailable) AdStates.SUCCESS else AdStates.ERROR)
        retryCount = 0
    }

}
