/*
 * Runs FirebaseDataUseCase against the Firestore seed. It reads the app config, then a tag's items
 * either from a cache document or from the item query, newest first without deleted ones. After a
 * server read it stores a time-stamp mark in AppCache, keyed by tag and type. The tests rely on
 * that mark to make the next server read come back empty while getItems still answers from the
 * local Firestore copy. They also rely on a failed read leaving the mark as it was.
 */
package com.dorlevan.baseapp.data

import com.dorlevan.baseapp.AppTest
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FirebaseDataUseCaseTest : AppTest() {

    private val source = FirebaseDataUseCase()

    @Test
    fun readsTheCacheDocumentFromTheServerThenFromTheLocalCache() = runBlocking {
        val app = source.getApp()!!
        assertEquals("v2", app.itemVersion)
        AppCache.currentApp = app
        val names = source.getItems("Animatronics", 0).map { it.name }
        assertEquals(7, names.size)
        assertEquals("Freddy and Foxy", names[0])
        // The cache-document path keeps its mark under the tag_type_cache key.
        assertNotNull(AppCache.getTimeStamp("Animatronics_0_cache"))
        // The mark now hides the server document, so the copy the first read left in the local cache answers.
        assertTrue(source.getCacheItems("Animatronics", 0, false).isEmpty())
        assertEquals(names, source.getItems("Animatronics", 0).map { it.name })
    }

    @Test
    fun readsTheTagsItemsNewestFirstWithoutDeletedOnes() = runBlocking {
        AppCache.currentApp = source.getApp()
        val expected = listOf("Freddy and Foxy", "Freddy in the Dark", "Freddy on Stage")
        assertEquals(expected, source.getItems("Freddy", 0).map { it.name })
        assertNotNull(AppCache.getTimeStamp("Freddy_0"))
        // With the mark set, a server read of the tag returns nothing new, yet getItems still
        // answers the same three names.
        assertTrue(source.getServerItems("Freddy", 0, false).isEmpty())
        assertEquals(expected, source.getItems("Freddy", 0).map { it.name })
        assertEquals(listOf("Night Shift"), source.getItems("collection", 1).map { it.name })
    }

    @Test
    fun aFailedServerReadKeepsTheMarkForTheNextRead() = runBlocking {
        AppCache.currentApp = source.getApp()
        FirebaseFirestore.getInstance().disableNetwork()
        // With the network off the server read throws, and the mark is not advanced, so the read
        // after re-enabling still returns all three items.
        assertTrue(runCatching { source.getServerItems("Freddy", 0, false) }.isFailure)
        FirebaseFirestore.getInstance().enableNetwork()
        assertEquals(3, source.getServerItems("Freddy", 0, false).size)
    }
}
