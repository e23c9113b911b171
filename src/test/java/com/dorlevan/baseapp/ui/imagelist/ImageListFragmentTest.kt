/*
 * Follows a category from the Categories tab into ImageListFragment, which titles itself with the
 * tag and lists that tag's wallpapers newest first without deleted ones. The tests check that a
 * row tap opens the detail with that tag and id, and that the toolbar button returns to
 * MainFragment. They also check that after recreate the page keeps its tag and items.
 */
package com.dorlevan.baseapp.ui.imagelist

import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.ui.contentlist.ContentListFragment
import com.dorlevan.baseapp.ui.current
import com.dorlevan.baseapp.ui.navHost
import com.dorlevan.baseapp.ui.recordNavigation
import com.dorlevan.baseapp.ui.shownItems
import com.dorlevan.baseapp.ui.tab
import com.dorlevan.baseapp.ui.tap
import com.jsmobile.animatronics.R
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageListFragmentTest : AppTest() {

    @Test
    fun aCategoryShowsTheWallpapersOfItsTagAndGoesBack() {
        val activity = startApp()
        val categories = activity.tab<ContentListFragment>(2).binding.recyclerView
        categories.tap(categories.shownItems().first { it.name == "Freddy" })
        idle(1)
        val page = activity.current() as ImageListFragment
        assertEquals("Freddy", page.binding.toolbarTitle.text.toString())
        // Newest first; the deleted "Old Poster" is left out.
        val items = page.binding.includedLayout.recyclerView.shownItems()
        assertEquals(listOf("Freddy and Foxy", "Freddy in the Dark", "Freddy on Stage"), items.map { it.name })

        val navigation = activity.recordNavigation()
        // items[2] is the oldest Freddy wallpaper, w1 in the seed.
        page.binding.includedLayout.recyclerView.tap(items[2])
        idle(1)
        assertEquals(R.id.detailFragment, navigation.first().first)
        assertEquals("Freddy", navigation.first().second.getString("tagName"))
        assertEquals("w1", navigation.first().second.getString("itemId"))

        // Pops back from the detail to the list, so the list's own toolbar button can be tapped.
        activity.navHost().navController.popBackStack()
        idle(1)
        (activity.current() as ImageListFragment).binding.toolbarButton.performClick()
        idle(1)
        // The toolbar button leaves the list for home.
        assertEquals(R.id.mainFragment, activity.navHost().navController.currentDestination!!.id)
    }

    @Test
    fun listMadeAgainAfterAConfigurationChangeKeepsItsTag() {
        val controller = startController()
        val categories = controller.get().tab<ContentListFragment>(2).binding.recyclerView
        categories.tap(categories.shownItems().first { it.name == "Chica" })
        idle(1)
        controller.recreate()
        idle(1)
        val page = controller.get().current() as ImageListFragment
        assertEquals("Chica", page.binding.toolbarTitle.text.toString())
        // Chica's two wallpapers come back for the restored tag, newest first.
        assertEquals(listOf("Chica at the Door", "Chica in the Kitchen"), page.binding.includedLayout.recyclerView.shownItems().map { it.name })
    }
}
