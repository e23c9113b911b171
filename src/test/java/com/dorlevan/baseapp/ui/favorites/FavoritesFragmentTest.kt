/*
 * Checks the Favorites tab. It reads AppCache.favorites when it resumes, shows the empty view when
 * there are none and the list otherwise. A row tap opens the detail on the shared-preferences
 * source, with the favorites key as tag and the item's id.
 */
package com.dorlevan.baseapp.ui.favorites

import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.data.DataSource
import com.dorlevan.baseapp.data.model.Item
import com.dorlevan.baseapp.ui.MainActivity
import com.dorlevan.baseapp.ui.recordNavigation
import com.dorlevan.baseapp.ui.shownItems
import com.dorlevan.baseapp.ui.tab
import com.dorlevan.baseapp.ui.tap
import com.jsmobile.animatronics.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class FavoritesFragmentTest : AppTest() {

    @Test
    fun showsTheKeptFavoritesOnResumeAndTheEmptyStateWithoutThem() {
        // The controller is kept so the activity can be paused and resumed below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val activity = controller.get()
        val page = activity.tab<FavoritesFragment>(4)
        assertEquals(R.id.empty, page.binding.stateView.currentView.id)

        val kept = Item("w3", "Chica in the Kitchen", "file:///android_asset/images/w3.png", "file:///android_asset/images/w3.png", favorited = true)
        AppCache.favorites = mutableListOf(kept)
        // Favorites set after the page was shown appear only once the page resumes again.
        controller.pause().resume()
        idle(1)
        assertEquals(R.id.content_list, page.binding.stateView.currentView.id)
        val items = page.binding.recyclerView.shownItems()
        assertEquals(listOf(kept), items)

        val navigation = activity.recordNavigation()
        page.binding.recyclerView.tap(items[0])
        idle(1)
        val (destination, args) = navigation.first()
        assertEquals(R.id.detailFragment, destination)
        // The detail is sourced from shared preferences, with the favorites key standing as the
        // tag.
        assertEquals(DataSource.SHARED_PREFERENCES, args.get("dataSource"))
        assertEquals(AppCache.KEY_FAVORITES, args.getString("tagName"))
        assertEquals("w3", args.getString("itemId"))
    }
}
