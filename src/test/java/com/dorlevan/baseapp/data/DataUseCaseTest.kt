/*
 * Tests DataUseCase against an in-memory IDataUseCase stub. It checks that each tag and type is
 * read from the source once and that later calls are answered from memory. It also checks that
 * relative image and thumbnail paths get the config's base URL, and that items found in the cached
 * favorites come back favorited. Premium stays only when rewarded ads are on and at least one
 * network has a non-empty rewarded id, and never on watched items. Each test first sets
 * AppCache.currentApp, favorites or watchedItems, the shared state DataUseCase reads.
 */
package com.dorlevan.baseapp.data

import app.ads.AppConfig
import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.data.model.Item
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DataUseCaseTest : AppTest() {

    /** A source that counts its reads and answers each with fresh items. */
    private class Source : IDataUseCase {
        /**
         * Each getItems call logs its tag and type here, so a test can tell a memory hit (no new
         * entry) from a source read.
         */
        val reads = mutableListOf<Pair<String, Int>>()
        override suspend fun getApp(): AppConfig? = null
        override suspend fun getItems(tag: String, type: Int): MutableList<Item> {
            reads.add(tag to type)
            // Covers three URL cases: a relative image with an absolute thumbnail, a relative
            // image and thumbnail, and no paths at all; each call builds new Item objects.
            return mutableListOf(Item("a", "A", "img/a.png", "https://cdn.test/a.png", premium = true),
                Item("b", "B", "img/b.png", "img/b.png", premium = true), Item("c", "C", premium = true))
        }
    }

    /**
     * Builds a config with the asset base URL and one ad network per given rewarded id, so null,
     * empty and real ids can be mixed.
     */
    private fun app(rewarded: Boolean, vararg rewardedIds: String?) = AppConfig(appName = "App", baseImageUrl = "file:///android_asset/",
        ads = AppConfig.Ads(rewardedEnabled = rewarded, networks = rewardedIds.map { AppConfig.AdNetwork(rewardedId = it) }))

    @Test
    fun keepsReadsInMemoryAndPrefixesRelativeUrls() = runBlocking {
        AppCache.currentApp = app(true, "r")
        val source = Source()
        val data = DataUseCase(source)
        val first = data.getItems("App", 0)
        assertEquals("file:///android_asset/img/a.png", first[0].imageUrl)
        assertEquals("https://cdn.test/a.png", first[0].thumbUrl)
        assertEquals("file:///android_asset/img/b.png", first[1].thumbUrl)
        // An item with no paths keeps both as null rather than getting the bare base URL.
        assertEquals(listOf(null, null), listOf(first[2].imageUrl, first[2].thumbUrl))

        AppCache.favorites = mutableListOf(Item("b", "B", favorited = true))
        // A second read hands back the same cached items: no second prefix.
        val again = data.getItems("App", 0)
        assertEquals(listOf("App" to 0), source.reads)
        assertEquals(true, again[1].favorited)
        assertEquals("file:///android_asset/img/a.png", again[0].imageUrl)

        data.getItems("App", 1)
        // A null or empty tag answers an empty list without reaching the source, as the read log
        // below shows.
        assertTrue(data.getItems(null, 0).isEmpty() && data.getItems("", 0).isEmpty())
        assertEquals(listOf("App" to 0, "App" to 1), source.reads)
    }

    @Test
    fun aPathReadBeforeTheConfigIsPrefixedOnceItIsLoaded() = runBlocking {
        val data = DataUseCase(Source())
        // With no config loaded there is no base URL, so the path comes back as stored; the next
        // read after the config is set prefixes it.
        assertEquals("img/a.png", data.getItems("App", 0)[0].imageUrl)
        AppCache.currentApp = app(true, "r")
        assertEquals("file:///android_asset/img/a.png", data.getItems("App", 0)[0].imageUrl)
    }

    @Test
    fun premiumStaysOnlyWithRewardedAdsThatHaveAnId() = runBlocking {
        AppCache.watchedItems = mutableListOf(Item("b", "B", premium = false))
        AppCache.currentApp = app(true, null, "r")
        // The null-id network is skipped but "r" keeps premium on; b is in watchedItems, so only b
        // loses it.
        assertEquals(listOf(true, false, true), DataUseCase(Source()).getItems("App", 0).map { it.premium })
        AppCache.currentApp = app(true, null, "")
        // An empty id counts as no rewarded ad, so nothing stays premium.
        assertEquals(listOf(false, false, false), DataUseCase(Source()).getItems("App", 0).map { it.premium })
        AppCache.currentApp = app(false, "r")
        // Rewarded ads switched off clear premium even when a network has an id.
        assertEquals(listOf(false, false, false), DataUseCase(Source()).getItems("App", 0).map { it.premium })
    }
}
