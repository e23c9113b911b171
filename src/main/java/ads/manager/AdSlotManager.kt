package ads.manager

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.ads.AdmobNativeAd
import app.ads.AppConfig
import app.ads.admob.AdMobProvider
import app.ads.ironsource.IronSourceNetwork
import app.cache.listener.PairCombiner
import app.cache.recycler.ListItem as ListEntry

import ads.core.AdBuilder
import ads.core.AdFactory
import ads.mopub.MoPubAdFactory
import ads.startapp.StartAppAdFactory
import ads.unity.adapter.UnityAdProvider
import ads.vungle.VungleNetwork

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates
import com.dorlevan.baseapp.common.admanager.interfaces.NetworkSetupCallback
import com.dorlevan.baseapp.data.model.Item

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Timer

object AdSlotManager {
    /**
     * Banner picks from loaded providers add 0.5, so each candidate is shown twice in a row before
     * rotating (0, 0.5 → index 0; 1, 1.5 → index 1). Picks from loading providers add 1.
     */
    var spareIndex = 0.0f
    var interstitialIndex = 0.0f
    /**
     * Starts at 1 and is reset to 1 after every shown interstitial.
     */
    var interstitialCount = 1
    var bannerIndex = 0.0f
    /**
     * Set after the first shown interstitial, so every later show waits for interstitialFrequency
     * instead of interstitialFirst.
     */
    var firstInterstitialShown = false
    var rewardedIndex = 0
    var config: AdConfig? = null

    val instance get() = this

    // This is used to hold ad config
    class AdConfig(val context: Context) {
        var onLoaded: (() -> Unit)? = null
        var items: ArrayList<AdFactory> = arrayListOf()
        var interstitialFirst = 1
        var interstitialFrequency = 6
        var nativeStart = 9
        var nativeInterval = 12
    }

    /**
     * On empty results or an error the callback still gets the original list, or a shuffled copy
     * when copyFallback is set, so the caller is always answered once.
     */
    class SingleAdObserver(
        val callback: (List<ListEntry>?) -> Unit,
        val list: List<ListEntry>?,
        val shuffle: Boolean,
        val copyFallback: Boolean
    ) : Observer<Any> {
        override fun onComplete() {}
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(ads: Any) {
            val adResult = ads as List<*>
            if (adResult.isNotEmpty()) {
                val merged = mergeAds(list, adResult, shuffle)
                callback.invoke(merged)
            }
            else {
                if (copyFallback) callback.invoke(list?.let { it.shuffled() })
                else callback.invoke(list)
            }
        }
        override fun onError(e: Throwable) {
            if (copyFallback) callback.invoke(list?.let { it.shuffled() })
            else callback.invoke(list)
        }
    }

    class PairAdObserver(
        val callback: (List<ListEntry>?) -> Unit,
        val list: List<ListEntry>?,
        val shuffle: Boolean,
        val copyFallback: Boolean
    ) : Observer<Any> {
        override fun onComplete() {}
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(pairAds: Any) {
            val (adLeftResult, adRightResult) = pairAds as Pair<*, *>
            // The left value must be a Collection and the right an Iterable; any other shape
            // throws ClassCastException inside onNext.
            val mergeList = (adLeftResult as Collection<*>) + (adRightResult as Iterable<*>)

            if (mergeList.isNotEmpty()) {
                val merged = mergeAds(list, mergeList, shuffle)
                callback.invoke(merged)
            }
            else {
                if (copyFallback) callback.invoke(list?.let { it.shuffled() })
                else callback.invoke(list)
            }
        }
        override fun onError(e: Throwable) {
            if (copyFallback) callback.invoke(list?.let { it.shuffled() })
            else callback.invoke(list)
        }
    }

    /** Loads native ads from the providers with the lowest priority value, preferring loaded
     *  providers over loading ones, and places them between the items of [list]
     *
     *  [list]: a list of items that will take ad inserted
     *
     *  [copyFallback]: when no ads are placed, [items] gets a copy of [list] instead of [list] itself
     *
     *  [items]: receives the merged list, or the fallback list when no ads could be placed
     */
    fun loadAds (list: List<ListEntry>?, shuffle: Boolean, copyFallback: Boolean, items: (List<ListEntry>?) -> Unit) {
        // Only the lowest-priority group is used: SUCCESS providers win, and LOADING ones are used
        // only when no provider has loaded.
        val targetProviders = config?.items?.mapNotNull { it.nativeAd }
            ?.groupBy { it.state }
            ?.let { byState ->
                val success = byState[AdStates.SUCCESS]?.groupBy { it.priority }
                if (success != null && success.isNotEmpty()) {
                    success[success.toSortedMap(compareBy<Int?> { it }).firstKey()]
                } else {
                    val loading = byState[AdStates.LOADING]?.groupBy { it.priority }
                    if (loading != null && loading.isNotEmpty()) {
                        loading[loading.toSortedMap(compareBy<Int?> { it }).firstKey()]
                    } else {
                        null
                    }
                }
            }

        // Each selected provider is asked for 3 ads.
        val typedProviders = targetProviders?.map { it.loadAds(3) }

        // Null when there is no config or no provider is in the SUCCESS or LOADING state; the
        // caller then gets the unmerged list right away.
        if (typedProviders == null) {
            if (copyFallback) items.invoke(list?.let { it.shuffled() })
            else items.invoke(list)
            return
        }

        // One provider is subscribed alone, two are zipped into a pair, and three or more are
        // zipped into one joined list.
        if (typedProviders.size == 1) {
            // Subscribe
            val single = typedProviders[0]
            single.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SingleAdObserver(items, list, shuffle, copyFallback))
        }
        else if (typedProviders.size == 2) {
            // Subscribe
            val single1 = typedProviders[0]
            val single2 = typedProviders[1]
            // zip emits only after both sources have emitted; an error from either goes to onError
            // and the fallback list.
            val combined = Observable.zip(single1, single2, PairCombiner)
            combined.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PairAdObserver(items, list, shuffle, copyFallback))
        }
        else {
            Observable.zip(typedProviders) { results -> results.flatMap { it as List<*> } }
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SingleAdObserver(items, list, shuffle, copyFallback))
        }
    }

    /** Inserts the view of the best available ad into the [viewGroup] container
     */
    fun showBanner(viewGroup: ViewGroup) {
        val config = this.config
        val banner = config?.items?.mapNotNull { it.banner }
            ?.groupBy { it.state }
            ?.let { byState ->
                val success = byState[AdStates.SUCCESS]?.groupBy { it.priority }
                if (success != null && success.isNotEmpty()) {
                    val candidates = success[success.toSortedMap(compareBy<Int?> { it }).firstKey()]
                    // The modulo keeps the index in range when the number of candidates changes
                    // between calls.
                    val picked = candidates?.get(bannerIndex.toInt() % candidates.size)
                    bannerIndex += 0.5f
                    picked
                } else {
                    val loading = byState[AdStates.LOADING]?.groupBy { it.priority }
                    if (loading != null && loading.isNotEmpty()) {
                        val candidates = loading[loading.toSortedMap(compareBy<Int?> { it }).firstKey()]
                        val picked = candidates?.get(bannerIndex.toInt() % candidates.size)
                        bannerIndex += 1.0f
                        picked
                    } else {
                        null
                    }
                }
            }

        if (banner != null) {
            val view = banner.view
            if (view != null) {
                // Pick it and insert directly into the view hierarchy
                viewGroup.visibility = View.VISIBLE
                (view.parent as? ViewGroup)?.removeAllViews()
                viewGroup.removeAllViews()

                view.layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        this.gravity = Gravity.CENTER_HORIZONTAL
                    }

                viewGroup.addView(view)
            }
        }
    }

    fun showInterstitial(showManually: Boolean): Unit? {
        return config?.let { cfg ->
            "INTERSTITIAL : COUNT = $interstitialCount".toString()
            val trackingNumber = interstitialCount

            // showManually bypasses the count. With limit 1 the first call can show at once; after
            // that, with limit 6, five calls only advance the count and the sixth shows.
            if (showManually || trackingNumber >= (if (firstInterstitialShown) cfg.interstitialFrequency else cfg.interstitialFirst)) {
                val provider = config?.items?.mapNotNull { it.interstitial }
                    ?.groupBy { it.state }
                    ?.get(AdStates.SUCCESS)
                    ?.groupBy { it.priority }
                    ?.let { byPriority ->
                        if (byPriority.isNotEmpty()) {
                            val candidates = byPriority[byPriority.toSortedMap(AscendingIntComparator<Int?>()).firstKey()]
                            val picked = candidates?.get(interstitialIndex.toInt() % candidates.size)
                            interstitialIndex += 1
                            picked
                        } else {
                            null
                        }
                    }

                // When no SUCCESS provider exists, or its show finds nothing ready, the count is
                // neither reset nor advanced, so the next call tries again.
                provider?.also {
                    if (it.show()) {
                        interstitialCount = 1
                        if (!firstInterstitialShown)
                            firstInterstitialShown = true
                    }
                }
            }
            else {
                interstitialCount = trackingNumber + 1
            }
            Unit
        }
    }

    /** Builds one network per entry of [app]'s ad config (deleted entries and unknown types are
     *  skipped), initialises each through [NetworkSetupCallback] and calls [onLoaded] on the main
     *  thread once every network has reported its init result
     */
    fun setup(activity: Activity, app: AppConfig?, onLoaded: () -> Unit) {
        val ads = app?.ads
        val cfg = AdConfig(activity).apply {
            interstitialFirst = ads?.interstitial_first ?: interstitialFirst
            interstitialFrequency = ads?.interstitial_frequency ?: interstitialFrequency
            nativeStart = ads?.native_first ?: nativeStart
            nativeInterval = ads?.native_frequency ?: nativeInterval
            this.onLoaded = onLoaded
            ads?.networks?.filter { it.deleted != true }?.mapNotNullTo(items) { builderOf(it)?.build() }
        }
        config = cfg
        cfg.items.forEach { it.initialize(activity, NetworkSetupCallback(it, activity)) }
        Timer(true).schedule(LoadCompletionTask({ cfg.onLoaded?.invoke() }, cfg), 0, 200)
    }

    private fun builderOf(network: AppConfig.AdNetwork): AdBuilder? {
        val builder = when (AdNetworkType.values().find { it.name == network.type }) {
            AdNetworkType.ADMOB -> AdMobProvider.AdMobBuilder().apply { appId = network.appId }
            AdNetworkType.MOPUB -> MoPubAdFactory.Builder()
            AdNetworkType.IRONSOURCE -> IronSourceNetwork.Builder().apply { appKey = network.appId }
            AdNetworkType.UNITY -> UnityAdProvider.Builder().apply { gameId = network.appId }
            AdNetworkType.VUNGLE -> VungleNetwork.VungleBuilder().apply { appId = network.appId }
            AdNetworkType.STARTAPP -> StartAppAdFactory.Builder().apply { appId = network.appId }
            null -> return null
        }
        builder.bannerUnitId = network.bannerId
        builder.interstitialUnitId = network.interstitialId
        builder.rewardedUnitId = network.rewardedId
        builder.nativeUnitId = network.nativeId
        return builder.setPriority(network.priority)
    }

    /** Shows a loaded rewarded ad from the providers with the lowest priority value, rotating
     *  between them; [granted] runs once the reward is earned, [error] when no ad could be shown
     */
    fun showReward(granted: () -> Unit, error: () -> Unit) {
        val provider = config?.items?.mapNotNull { it.rewarded }
            ?.filter { it.state == AdStates.SUCCESS }
            ?.groupBy { it.priority }
            ?.let { byPriority ->
                if (byPriority.isNotEmpty()) {
                    val candidates = byPriority[byPriority.toSortedMap(AscendingIntComparator<Int?>()).firstKey()]
                    candidates?.get(rewardedIndex++ % candidates.size)
                } else {
                    null
                }
            }

        if (provider == null || !provider.show(granted)) error()
    }

    /** Takes the banner out of the [viewGroup] container of a closed screen
     */
    fun release(viewGroup: ViewGroup) {
        viewGroup.removeAllViews()
    }

    /** Inserts the native ads of [list2] between the [Item]s of [list1]
     *  [list1]: ex: feed items
     *  [list2]: the loaded ads, used in turn
     */
    private fun mergeAds(list1: List<*>?, list2: List<*>, shuffle: Boolean): List<ListEntry>? {
        // Without config the callback receives null, even for a non-null list.
        val config = AdSlotManager.config ?: return null

        val records = ArrayList<ListEntry>()
        var result: List<ListEntry> = records
        if (list1 != null) {
            // Only Item entries are kept; every other ListEntry type is dropped from the result.
            var its: List<Item> = list1.filterIsInstance<Item>()
            if (shuffle) its = its.shuffled()

            if (list2.isEmpty()) {
                result = its
            } else {
                records.addAll(its)
                val iterator = records.listIterator()
                var itemsCount = 0; var nativeCount = 0
                while (iterator.hasNext()) {
                    iterator.next()
                    // Inserting ads following position
                    val interval = config.nativeInterval
                    // With nativeStart 9 and nativeInterval 12, this holds for itemsCount 8, 20,
                    // 32…, so an ad follows the 9th item and then every 12th. iterator.add inserts
                    // after the current item, and next() does not return the inserted ad.
                    if (itemsCount + 1 >= config.nativeStart && (itemsCount + 1 - config.nativeStart) % interval == 0) {
                        val ad = list2[nativeCount % list2.size]
                        // Entries that are not UnifiedNativeAd still use up a slot and advance
                        // nativeCount, but insert nothing.
                        if (ad is UnifiedNativeAd) {
                            iterator.add(AdmobNativeAd(ad))
                        }
                        nativeCount ++
                    }
                    itemsCount ++
                }
            }
        }

        return result
    }
}
