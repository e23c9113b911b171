package com.dorlevan.baseapp.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.referrer.FragmentListAdapter
import com.dorlevan.baseapp.data.model.Item
import com.dorlevan.baseapp.ui.main.MainFragment
import com.jsmobile.animatronics.R
import org.robolectric.Shadows.shadowOf

/** Reaches into the running app the way a user sees it: the nav host, the home tabs, the lists. */

fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/**
 * This is the destination the nav host is showing now.
 */
fun MainActivity.current(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

fun MainActivity.home() = current() as MainFragment

/** Selects home tab [index] and returns its page fragment. */
fun <T : Fragment> MainActivity.tab(index: Int): T {
    val home = home()
    home.binding.tabs.getTabAt(index)!!.select()
    // Selecting a tab posts the page change; idling lets it run before the adapter is read.
    shadowOf(Looper.getMainLooper()).idle()
    @Suppress("UNCHECKED_CAST")
    return (home.binding.viewPager.adapter as FragmentListAdapter).getItem(index) as T
}

/** The Items a list shows, once the load ended (Glide/Rx/Tasks answer on other threads). */
fun RecyclerView.shownItems(): List<Item> {
    // This tries up to 40 times at about 300 ms each, then returns empty if nothing has loaded.
    repeat(40) {
        // Ad entries are not Items and are skipped.
        val items = (adapter as ItemRVA).items.filterIsInstance<Item>()
        if (items.isNotEmpty()) return items
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
        Thread.sleep(50)
    }
    return emptyList()
}

/** Taps the row of [item] as a user would. */
fun RecyclerView.tap(item: Item) {
    val position = (adapter as ItemRVA).items.indexOf(item)
    // Scrolling first ensures the row is bound; an unbound position has no view holder.
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idle()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Every navigation of the app's nav controller: destination id and a copy of its arguments. */
fun MainActivity.recordNavigation(): MutableList<Pair<Int, Bundle>> {
    val seen = mutableListOf<Pair<Int, Bundle>>()
    navHost().navController.addOnDestinationChangedListener { _, destination, args ->
        seen.add(destination.id to Bundle(args ?: Bundle()))
    }
    // The listener is called at once with the current destination, so that entry is dropped and
    // only later navigations are kept.
    seen.clear()
    return seen
}
