package com.dorlevan.baseapp

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorlevan.baseapp.ui.ItemRVA
import com.dorlevan.baseapp.data.model.Item
import com.google.android.material.tabs.TabLayout
import com.jsmobile.animatronics.R
import org.junit.Test

/**
 * The README's start command: launches MainActivity in Robolectric (the app's host here) on the seed data,
 * lets the splash end and prints what the first screen shows.
 */
class StartExample : AppTest() {
    @Test
    fun start() {
        val activity = startApp()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)!!
        println("Tabs: " + (0 until tabs.tabCount).joinToString { tabs.getTabAt(it)?.text.toString() })
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        // Only the first page is read; if no list is found, the tab prints as empty.
        val list = pager.getChildAt(0)?.findViewById<RecyclerView>(R.id.recyclerview)
        val items = (list?.adapter as? ItemRVA)?.items.orEmpty()
        // Entries that are not an Item, or that have no name, print as [ad].
        println("First tab: " + items.joinToString { (it as? Item)?.name ?: "[ad]" })
    }
}
