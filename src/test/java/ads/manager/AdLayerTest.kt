/*
 * Starts the whole app on the seed Firestore config and checks AdSlotManager's ad layer end to
 * end: which networks are set up, which banner is chosen and rotated, where native ads are merged
 * into lists, when interstitials show, when rewards are granted, and what a failed network init
 * does. A test that needs another config rewrites the seed document through changeNetworks before
 * startApp, and restoreConfig writes the seed back afterwards. Asynchronous loads are awaited with
 * await or AppTest's idle, which run the main looper while worker threads catch up.
 */
package ads.manager

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ads.mopub.MoPubAdFactory
import ads.startapp.StartAppAdFactory
import ads.unity.adapter.UnityAdProvider
import ads.unity.adapter.UnityInterstitialAd
import ads.unity.adapter.UnityRewardedAd
import ads.vungle.VungleNetwork
import app.ads.AdmobNativeAd
import app.ads.admob.AdMobInterstitial
import app.ads.admob.AdMobProvider
import app.ads.ironsource.IronSourceNetwork
import app.cache.recycler.ListItem
import app.referrer.AppViewModel
import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.TemplateView
import com.dorlevan.baseapp.data.model.Item
import com.dorlevan.baseapp.ui.ItemRVA
import com.google.android.gms.ads.MobileAds
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import com.jsmobile.animatronics.R
import com.mopub.mobileads.MoPubRewardedVideos
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.UnityAds
import com.vungle.warren.Vungle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf

/** The ad layer from the app's start on the seed config: six networks, banner, interstitial, native ads, rewarded. */
class AdLayerTest : AppTest() {

    /**
     * The Firestore document the app reads its config from; its path matches the key seedApp looks
     * up in the seed file.
     */
    private val appDoc = FirebaseFirestore.getInstance().collection("apps").document("v4").collection("list")
        .document("com.jsmobile.animatronics")
    /**
     * Set only by changeNetworks, so restoreConfig rewrites the document only after a test has
     * actually changed it.
     */
    private var configChanged = false

    /** Writes the seed's app config, changed by [change] on its ad networks, before the start. */
    @Suppress("UNCHECKED_CAST")
    private fun changeNetworks(change: (List<MutableMap<String, Any?>>) -> Unit) {
        // Each call parses the seed anew, so an earlier change never carries over into this one.
        val app = seedApp()
        // The change edits the network maps in place inside the app map, and the whole map is then
        // written. This has to happen before startApp, because the app reads the config while it
        // starts.
        change((app["ads"] as Map<String, Any?>)["networks"] as List<MutableMap<String, Any?>>)
        appDoc.set(app)
        configChanged = true
    }

    /**
     * Parses seed/firestore.json with Gson into a plain Map and returns the entry stored under the
     * document's path.
     */
    @Suppress("UNCHECKED_CAST")
    private fun seedApp() = Gson().fromJson(javaClass.classLoader!!.getResourceAsStream("seed/firestore.json").reader(),
        Map::class.java)["apps/v4/list/com.jsmobile.animatronics"] as MutableMap<String, Any?>

    @After
    fun restoreConfig() {
        // Writes the unchanged seed back so the next test starts from the original networks.
        if (configChanged) appDoc.set(seedApp())
    }

    /** Runs the main looper until Rx work on other threads has answered. */
    private fun <T> await(result: () -> T?): T {
        // Tries up to 100 times, running the main looper and sleeping 50 ms between tries. If the
        // value is still null after that, the final call's !! throws and the test fails.
        repeat(100) { result()?.let { return it }; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return result()!!
    }

    @Test
    fun startSetsUpEveryNetworkOfTheConfigAndShowsTheFirstBanner() {
        // The config keeps the networks in the seed's order, and each one must be initialised with
        // a banner, an interstitial and a rewarded ad.
        val activity = startApp()
        val config = AdSlotManager.config!!
        assertEquals(listOf(AdMobProvider::class, MoPubAdFactory::class, StartAppAdFactory::class, UnityAdProvider::class,
            VungleNetwork::class, IronSourceNetwork::class), config.items.map { it::class })
        // From the seed: interstitial_first 2, interstitial_frequency 4, native_first 3,
        // native_frequency 9.
        assertEquals(listOf(2, 4, 3, 9), config.run { listOf(interstitialFirst, interstitialFrequency, nativeStart, nativeInterval) })
        config.items.forEach {
            assertEquals(true, it.initialized)
            assertNotNull(it.banner); assertNotNull(it.interstitial); assertNotNull(it.rewarded)
        }
        // Only AdMob serves native ads.
        assertEquals(listOf(AdNetworkType.ADMOB), config.items.mapNotNull { it.nativeAd?.networkType })
        // setup's callback sets adsReadyLiveData once the networks are ready.
        assertEquals(true, activity.getViewModel<AppViewModel>().adsReadyLiveData.value)
        // The home screen shows the banner of the network with the lowest priority value.
        val banner = activity.findViewById<ViewGroup>(R.id.banner)!!
        assertEquals(View.VISIBLE, banner.visibility)
        // items[0] is AdMob, whose banner view must be the banner container's only child.
        assertSame(config.items[0].banner!!.view, banner.getChildAt(0))
    }

    @Test
    fun nativeAdsArePlacedAtTheConfiguredPositions() {
        val activity = startApp()
        // The first tab: an ad after the 3rd wallpaper (native_first 3), drawn by its template.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)!!
        val shown = (list.adapter as ItemRVA).items
        // In the first tab, positions 0–2 hold items and position 3 holds the ad.
        assertEquals(listOf(3), shown.indices.filter { shown[it] is AdmobNativeAd })
        // Gives the list a size so that it creates view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 10000)
        val template = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TemplateView>(R.id.native_ad)!!
        assertEquals(View.VISIBLE, template.visibility)
        assertSame((shown[3] as AdmobNativeAd).nativeAd, template.nativeAd)

        // Then every 9th item (native_frequency 9), items in their order, each loaded ad used in turn.
        val feed = (1..25).map { Item(id = "$it", name = "w$it", type = 0) }
        var merged: List<ListItem>? = null
        // Worked example with 25 items: an ad at 3, nine items at 4–12, an ad at 13, nine items at
        // 14–22, an ad at 23, and the last four items at 24–27, so 28 entries in all.
        AdSlotManager.loadAds(feed, false, false) { merged = it }
        val result = await { merged }
        assertEquals(listOf(3, 13, 23), result.indices.filter { result[it] is AdmobNativeAd })
        assertEquals(feed, result.filterIsInstance<Item>())
        // Three different native ad objects, so no loaded ad is reused.
        assertEquals(3, result.filterIsInstance<AdmobNativeAd>().map { it.nativeAd }.toSet().size)
    }

    @Test
    fun nativeAdsComeFromEveryProviderOfTheLowestPriorityValue() {
        @Suppress("UNCHECKED_CAST")
        changeNetworks { networks -> (networks as MutableList<MutableMap<String, Any?>>).addAll(List(2) { HashMap(networks[0]) }) }
        startApp()
        assertEquals(3, AdSlotManager.config!!.items.mapNotNull { it.nativeAd }.size)
        var merged: List<ListItem>? = null
        AdSlotManager.loadAds((1..25).map { Item(id = "$it", name = "w$it", type = 0) }, false, false) { merged = it }
        val result = await { merged }
        // Three native providers leave the positions unchanged: the count of providers doesn't
        // change where ads are placed.
        assertEquals(listOf(3, 13, 23), result.indices.filter { result[it] is AdmobNativeAd })
    }

    @Test
    fun unityAdsLeaveTheSdkWhenTheirActivityIsDestroyed() {
        val controller = startController()
        // The interstitial and rewarded listeners are taken before destroy, so their state can be
        // checked afterwards.
        val unity = AdSlotManager.config!!.items.first { it is UnityAdProvider }
        val interstitial = unity.interstitial as UnityInterstitialAd
        val rewarded = unity.rewarded as UnityRewardedAd
        controller.destroy()
        // An SDK error reaches every listener still registered, and each one schedules a retry.
        UnityAds.show(controller.get(), null)
        // A null retryTimer shows that neither listener was still registered when the error came.
        assertEquals(listOf(null, null), listOf(interstitial.retryTimer, rewarded.retryTimer))
    }

    @Test
    fun interstitialShowsAtTheLimitsOrWhenForced() {
        startApp()
        val admob = AdSlotManager.config!!.items[0].interstitial as AdMobInterstitial
        // A shown ad is used up until its close loads the next.
        fun shown(manually: Boolean) = AdSlotManager.showInterstitial(manually).let { !admob.interstitialAd.isLoaded }.also { idle(1) }
        // First limit 2 (interstitial_first), then 4 (interstitial_frequency); a forced show ignores the count.
        assertEquals(listOf(false, true, false, false, false, true, true),
            listOf(false, false, false, false, false, false, true).map { shown(it) })
        // After the last show the count is left at 1.
        assertEquals(1, AdSlotManager.interstitialCount)
    }

    @Test
    fun bannerComesFromTheLowestPriorityValueAndRotatesWithinIt() {
        // Unity and IronSource both get priority 0, so they tie for the lowest value.
        changeNetworks { networks -> networks.filter { it["type"] == "UNITY" || it["type"] == "IRONSOURCE" }.forEach { it["priority"] = 0 } }
        val activity = startApp()
        val byType = AdSlotManager.config!!.items.associate { it.banner!!.networkType to it.banner!!.view }
        // Unity comes before IronSource in config order and supplies the first banner.
        assertSame(byType[AdNetworkType.UNITY], activity.findViewById<ViewGroup>(R.id.banner)!!.getChildAt(0))
        val container = FrameLayout(activity)
        // Four showBanner calls into one container; each keeps only its newest view at child 0.
        val picks = (1..4).map { AdSlotManager.showBanner(container); container.getChildAt(0) }
        // The picks cover both tied networks, so the banner rotates between them and never goes to
        // a network with a higher value.
        assertEquals(setOf(byType[AdNetworkType.UNITY], byType[AdNetworkType.IRONSOURCE]), picks.toSet())
        // release must empty the container it was given.
        AdSlotManager.release(container)
        assertEquals(0, container.childCount)
    }

    @Test
    fun rewardIsGrantedOnlyWhenTheAdWasWatched() {
        var errors = 0
        AdSlotManager.showReward({}, { errors++ })
        // No config has been set up before startApp, so showReward takes its error path once.
        assertEquals(1, errors) // no ads set up: the error path

        startApp()
        val watch = mapOf<AdNetworkType, (Boolean) -> Unit>(
            AdNetworkType.ADMOB to { MobileAds.rewardWatched = it }, AdNetworkType.MOPUB to { MoPubRewardedVideos.rewardWatched = it },
            AdNetworkType.STARTAPP to { StartAppAd.rewardWatched = it }, AdNetworkType.UNITY to { UnityAds.rewardWatched = it },
            AdNetworkType.VUNGLE to { Vungle.rewardWatched = it }, AdNetworkType.IRONSOURCE to { IronSource.rewardWatched = it })
        val factories = AdSlotManager.config!!.items
        for (factory in factories) {
            val type = factory.rewarded!!.networkType
            // This network first: the lowest priority value.
            factories.forEach { it.mBuilder.priority = if (it === factory) 0 else 9 }
            // Watched on this network only, or on none.
            val granted = listOf(false, true).map { watched ->
                watch.forEach { (network, setWatched) -> setWatched(watched && network == type) }
                var rewards = 0
                AdSlotManager.showReward({ rewards++ }, { errors++ })
                // Each round needs time for the ad to be shown and closed and for the next one to
                // load before the count is read.
                idle(3) // shown, closed and the next ad loaded
                rewards
            }
            // An unwatched ad grants 0 rewards and a watched one grants 1; the message names the
            // network if this fails.
            assertEquals("$type", listOf(0, 1), granted)
        }
        // Still 1 from the start: no round in the loop reached the error callback.
        assertEquals(1, errors)
    }

    @Test
    fun aNetworkWhoseInitFailsLeavesTheStartToTheOthers() {
        // An empty appId makes Unity's and Vungle's init fail.
        changeNetworks { networks -> networks.filter { it["type"] == "UNITY" || it["type"] == "VUNGLE" }.forEach { it["appId"] = "" } }
        val activity = startApp()
        val config = AdSlotManager.config!!
        // The fourth and fifth entries are Unity and Vungle, so only they stay uninitialised.
        assertEquals(listOf(true, true, true, false, false, true), config.items.map { it.initialized })
        // A failed network gets no banner and no rewarded ad.
        config.items.filter { it.initialized == false }.forEach { assertNull(it.banner); assertNull(it.rewarded) }
        // The failed networks don't stop the start: ads are still reported ready, and the banner
        // still comes from the first network.
        assertEquals(true, activity.getViewModel<AppViewModel>().adsReadyLiveData.value)
        assertSame(config.items[0].banner!!.view, activity.findViewById<ViewGroup>(R.id.banner)!!.getChildAt(0))
    }
}
