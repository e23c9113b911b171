/*
 * Drives the home page's list tabs through the running app, where Latest, Random, Categories and
 * Collections are each a ContentListFragment. The tests check what each list shows from the
 * Firestore seed, its grid span, and where a row tap navigates with which arguments. They also
 * check that pages rebuilt after recreate keep their kind. Only the Random page allows pull to
 * refresh, and each pull reshuffles the items held in DataUseCase memory.
 */
package com.dorlevan.baseapp.ui.contentlist

import androidx.recyclerview.widget.GridLayoutManager
import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.data.DataSource
import com.dorlevan.baseapp.data.DataUseCase
import com.dorlevan.baseapp.ui.home
import com.dorlevan.baseapp.ui.navHost
import com.dorlevan.baseapp.ui.recordNavigation
import com.dorlevan.baseapp.ui.shownItems
import com.dorlevan.baseapp.ui.tab
import com.dorlevan.baseapp.ui.tap
import com.jsmobile.animatronics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin

class ContentListFragmentTest : AppTest() {

    /**
     * The seed's wallpapers under the app's tag, newest first, as the Latest tab lists them.
     */
    private val latest = listOf("Freddy and Foxy", "Foxy Running", "Foxy in Pirate Cove", "Chica at the Door",
        "Chica in the Kitchen", "Freddy in the Dark", "Freddy on Stage")

    @Test
    fun latestWallpapersOpenTheDetailOfTheTappedOne() {
        val activity = startApp()
        val list = activity.tab<ContentListFragment>(0).binding.recyclerView
        val items = list.shownItems()
        assertEquals(latest, items.map { it.name })
        assertEquals("file:///android_asset/images/w7.png", items[0].thumbUrl)
        // Wallpaper lists use three columns; the category list below uses two.
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)

        val navigation = activity.recordNavigation()
        list.tap(items[1])
        idle(1)
        // recordNavigation starts empty, so the first entry is the one the tap caused.
        val (destination, args) = navigation.first()
        assertEquals(R.id.detailFragment, destination)
        assertEquals(R.id.detailFragment, activity.navHost().navController.currentDestination!!.id)
        // The detail gets the source, the app's tag, item type 0 and the tapped id, not the item
        // itself.
        assertEquals(DataSource.FIRESTORE, args.get("dataSource"))
        assertEquals("Animatronics", args.getString("tagName"))
        assertEquals(0, args.getInt("itemType"))
        assertEquals("w6", args.getString("itemId"))
    }

    @Test
    fun categoriesAndCollectionsOpenTheirImageList() {
        val activity = startApp()
        val categories = activity.tab<ContentListFragment>(2).binding.recyclerView
        assertEquals(listOf("Freddy", "Chica", "Foxy"), categories.shownItems().map { it.name })
        assertEquals(2, (categories.layoutManager as GridLayoutManager).spanCount)

        val collections = activity.tab<ContentListFragment>(3).binding.recyclerView
        val items = collections.shownItems()
        assertEquals(listOf("Night Shift"), items.map { it.name })
        val navigation = activity.recordNavigation()
        collections.tap(items[0])
        idle(1)
        // A collection opens ImageListFragment with the collection's name passed as tagName.
        assertEquals(R.id.imageListFragment, navigation.first().first)
        assertEquals("Night Shift", navigation.first().second.getString("tagName"))
    }

    @Test
    fun pagesMadeAgainAfterAConfigurationChangeKeepTheirType() {
        val controller = startController()
        controller.get().tab<ContentListFragment>(2)
        controller.recreate()
        idle()
        val home = controller.get().home()
        // After recreate the pager's pages come back from the fragment manager under the tag a
        // FragmentPagerAdapter gives them, built from the pager id and the position.
        val categories = home.childFragmentManager.findFragmentByTag("android:switcher:${home.binding.viewPager.id}:2") as ContentListFragment
        assertEquals(listOf("Freddy", "Chica", "Foxy"), categories.binding.recyclerView.shownItems().map { it.name })
        assertEquals(2, (categories.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun randomIsShuffledAndPullToRefreshLoadsAgain() {
        val activity = startApp()
        val page = activity.tab<ContentListFragment>(1)
        val first = page.binding.recyclerView.shownItems()
        // Random shows the same seven wallpapers in some order, so the names are compared sorted.
        assertEquals(latest.sorted(), first.map { it.name!! }.sorted())
        assertTrue(page.binding.stateView.swipeRefreshLayout!!.isEnabled)
        // Only Random enables pull to refresh; Latest keeps it off.
        assertTrue(!activity.tab<ContentListFragment>(0).binding.stateView.swipeRefreshLayout!!.isEnabled)

        // Shuffled again on each pull; some of a few pulls gives another order.
        var refreshed = first
        // A reshuffle can by chance give the same order, so up to six pulls are tried; with 7
        // items and uniform shuffles, one repeat has a 1 in 5040 chance.
        for (pull in 1..6) {
            page.binding.stateView.onRefresh()
            idle(1)
            refreshed = page.binding.recyclerView.shownItems()
            if (refreshed.map { it.id } != first.map { it.id }) break
        }
        assertNotEquals(first.map { it.id }, refreshed.map { it.id })
        assertEquals(latest.sorted(), refreshed.map { it.name!! }.sorted())
        // The order on screen is the one held in DataUseCase memory for the app's tag and type 0.
        assertEquals(refreshed, getKoin().get<DataUseCase>().getMemoryItems("Animatronics", 0))
    }
}
