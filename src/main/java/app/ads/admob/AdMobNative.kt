/*
 * Loads AdMob unified native ads in batches and caches them for reuse. loadAds returns a cold
 * Observable, so each subscription either emits the cached list at once or builds a new AdLoader
 * and requests count ads. In the second case it emits once the batch finishes or fails. Loaded ads
 * are appended to nativeAds, which is the list every subscriber receives, so later subscriptions
 * are served from the cache without a network request. The state getter reports LOADING while the
 * current loader is busy.
 */
package app.ads.admob

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import ads.core.NativeAd
import io.reactivex.Observable

class AdMobNative(
    private val context: Context,
    private val builder: AdMobProvider.AdMobBuilder
) : NativeAd() {
    /**
     * Cache shared by all subscriptions; it only grows, and the emitted list is this same
     * instance.
     */
    private val nativeAds = arrayListOf<UnifiedNativeAd>()
    /**
     * Replaced by each uncached subscription; the load listener checks this field to decide
     * whether the batch is still arriving.
     */
    var adLoader: AdLoader? = null


    override var state: AdStates = AdStates.LOADING
        get() {
            if (adLoader != null && adLoader!!.isLoading) {
                state = AdStates.LOADING
                log("AdStatus : $field")
            }
            return field
        }
        private set

    override val networkType: AdNetworkType
        get() = AdNetworkType.ADMOB
    override val priority: Int
        get() = builder.priority

    override fun loadAds(count: Int): Observable<List<@JvmSuppressWildcards Any>> {
        return Observable.create<List<@JvmSuppressWildcards Any>> { emitter ->
            setState(AdStates.LOADING)
            // A non-empty cache short-circuits the request whatever count is asked for: with three
            // cached ads, loadAds(5) emits those three.
            if (!nativeAds.isNullOrEmpty()) {
                setState(AdStates.SUCCESS)
                emitter.onNext(nativeAds)
                emitter.onComplete()
            } else {
                val loadedAds = arrayListOf<UnifiedNativeAd>()
                val videoOptions =
                    VideoOptions.Builder().setStartMuted(true).build()

                val adOptions =
                    NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

                adLoader = AdLoader.Builder(context, builder.nativeUnitId)
                    .forUnifiedNativeAd(object :
                        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                        // Ads arriving while the loader is still busy are buffered; the first one
                        // after it stops is added too and triggers the emit.
                        override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                            if (adLoader != null && adLoader!!.isLoading) {
                                loadedAds.add(ad)
                            } else {
                                loadedAds.add(ad)
                                log("Success Count : ${loadedAds.size}")
                                setState(AdStates.SUCCESS)
                                // Example: with count 3, two ads buffered while loading plus the
                                // final one give three, which are appended to the cache and
                                // emitted.
                                nativeAds.addAll(loadedAds)
                                emitter.onNext(nativeAds)
                                emitter.onComplete()

                            }
                        }
                    })
                    .withNativeAdOptions(adOptions)
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(errorCode: Int) {
                            log("onAdFailedToLoad : $errorCode")
                            setState(AdStates.ERROR)
                            // The cache was empty when this branch began, so a failure normally
                            // emits an empty list and completes rather than signalling an error.
                            emitter.onNext(nativeAds)
                            emitter.onComplete()
                        }
                    })
                    .build()

                val extras = Bundle()
                val adRequest = AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                adLoader?.loadAds(adRequest.build(), count)
            }
        }
    }

    fun setState(adStatus: AdStates) {
        state = adStatus
        log("AdStatus : $adStatus")
    }


}
