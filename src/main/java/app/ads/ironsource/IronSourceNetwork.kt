/*
 * Acts as the ad factory for this network. initialize sets fields on c0.m() from the context and,
 * when the context is an Activity, runs a one-time init sequence guarded by a compare-and-set,
 * then tells block whether an Activity was supplied. The create methods build banner (Activity
 * only), interstitial and rewarded wrappers that share this Builder; native ads return null. Each
 * wrapper starts loading in its constructor, and loadInterstitial rejects requests while y is
 * unset, so interstitials need the y assignment made in this init sequence to have already run.
 */
package app.ads.ironsource

import android.app.Activity
import android.content.Context
import android.webkit.WebSettings
import ads.core.AdBuilder
import ads.core.AdFactory
import ads.core.BannerAd
import ads.core.NativeAd
import c.h.d.c0
import c.h.d.o_2
import com.ironsource.mediationsdk.AuctionDataUtils
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.MediationInitializer
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.logger.IronSourceLogger

class IronSourceNetwork(
    var builder: Builder
) : AdFactory(builder) {


    override fun initialize(context: Context, block: (Boolean) -> Unit) {
        val instance = c0.m()
        instance.r = context
        instance.s = true
        // Passes true to E or c_4 depending on H, and to D or b_3 depending on G. Null objects are
        // skipped.
        if (instance.H) {
            val programmaticInterstitial = instance.E
            programmaticInterstitial?.z(true)
        } else {
            val interstitialAdapterBase = instance.c_4
            interstitialAdapterBase?.r(true)
        }
        if (instance.G) {
            val programmaticRewardedVideo = instance.D
            programmaticRewardedVideo?.f(
                context,
                true
            )
        } else {
            val videoAdapterBase = instance.b_3
            videoAdapterBase?.A(context, true)
        }
        // Only an Activity runs the init sequence. Any other context skips it and block receives
        // false.
        if (context is Activity) {
            val appKey = builder.appKey
            val rewardedVideoUnit = IronSource.AD_UNIT.REWARDED_VIDEO
            val interstitialUnit = IronSource.AD_UNIT.INTERSTITIAL
            val instance2 = c0.m()
            // Holds the lock on instance2 so concurrent calls cannot both pass the compare-and-set
            // below.
            synchronized(instance2) {
                IronLog.INTERNAL.d("")
                val initPending = instance2.n
                // Only a call that finds n true proceeds. Later calls, or a null n, log the
                // multiple-init message instead, yet still reach block(true).
                if (initPending != null && initPending.compareAndSet(true, false)) {
                    // Every AD_UNIT value is added to u, so the later contains checks for
                    // interstitial, rewarded video and offerwall all find their unit.
                    for (adUnit in IronSource.AD_UNIT.values()) {
                        instance2.u.add(adUnit)
                    }
                    instance2.y = true
                    instance2.z = true
                    instance2.f_3.a(
                        IronSourceLogger.IronSourceTag.API,
                        "init(appKey:$appKey)",
                        1
                    )
                    c.h.d.n1.b.b().a = context
                    val auctionDataUtils = AuctionDataUtils.b
                    val currentActivity = c.h.d.n1.b.b().a
                    if (currentActivity != null) {
                        // The user agent is fetched from WebSettings, and any exception is
                        // swallowed so initialization continues without it.
                        try {
                            val userAgent = WebSettings.getDefaultUserAgent(currentActivity)
                            auctionDataUtils.a_4 = userAgent
                            c.h.d.n1.g_2.E(currentActivity, userAgent)
                        } catch (e: Exception) {
                        }
                    }
                    instance2.t = context
                    instance2.E(context)
                    val validationResult = instance2.M(appKey)
                    // With a valid key, the key is stored and initialization goes to
                    // MediationInitializer. Otherwise the init status becomes INIT_FAILED and the
                    // failure is reported to the registered rewarded and offerwall handlers and
                    // logged.
                    if (validationResult.a_4) {
                        instance2.l = appKey
                        // w gates a one-off event: it is sent once and w is cleared. sessionDepth
                        // is incremented before it is stored.
                        if (instance2.w) {
                            val eventData = c.h.d.n1.g_2.r(false)
                            try {
                                val androidxSuffix = ",androidx=" + c.h.d.n1.g_2.y()
                                // ext1 records either Kotlin with KotlinVersion.CURRENT or Java,
                                // in both cases followed by the androidx suffix.
                                if (c.e.b.e.c0.c_2.R0()) {
                                    eventData.put(
                                        "ext1",
                                        "appLanguage=Kotlin" + KotlinVersion.CURRENT + androidxSuffix
                                    )
                                } else {
                                    eventData.put("ext1", "appLanguage=Java$androidxSuffix")
                                }
                                eventData.put("sessionDepth", ++instance2.x)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val event = c.h.c.b(14, eventData)
                            c.h.d.f1.g_2.z().k(event)
                            instance2.w = false
                        }
                        if (instance2.u.contains(interstitialUnit)) {
                            val initializer = MediationInitializer.c()
                            val interstitialManager = instance2.c_4
                            if (interstitialManager != null) {
                                initializer.o.add(interstitialManager)
                            }
                        }
                        // Adds c_4 of instance2 when present, then instance2 itself, to the
                        // collection o before d starts initialization.
                        MediationInitializer.c().o.add(instance2)
                        MediationInitializer.c()
                            .d(context, appKey, instance2.m)
                    } else {
                        MediationInitializer.c().f(MediationInitializer.EInitStatus.INIT_FAILED)
                        if (instance2.u.contains(rewardedVideoUnit)) {
                            instance2.g.k(false)
                        }
                        if (instance2.u.contains(IronSource.AD_UNIT.OFFERWALL)) {
                            instance2.g.r(false, validationResult.b)
                        }
                        c.h.d.i1.c_2.c().a(
                            IronSourceLogger.IronSourceTag.API,
                            validationResult.b.toString(),
                            1
                        )
                    }
                } else {
                    instance2.f_3.a(
                        IronSourceLogger.IronSourceTag.API,
                        "Multiple calls to init without ad units are not allowed",
                        3
                    )
                }
            }
            // Reached for any Activity, even when the sequence was skipped or key validation
            // failed.
            block(true)
        } else {
            block(false)
        }

    }

    override fun createBanner(context: Context): BannerAd? {
        // A banner needs an Activity, so any other context gets null.
        return if (context is Activity) {
            IronSourceBannerAd(context, builder)
        } else null
    }

    override fun createInterstitial(context: Context) = IronSourceInterstitialAd(context, builder)

    override fun createRewarded(context: Context) = IronSourceRewardedAd(context, builder)

    override fun createNative(context: Context): NativeAd? = null

    class Builder : AdBuilder() {

        var appKey: String? = null
        /**
         * Read once by each IronSourceBannerAd when it is constructed.
         */
        var bannerSize: o_2 = o_2.f

        override fun build() = IronSourceNetwork(this)

    }

}
