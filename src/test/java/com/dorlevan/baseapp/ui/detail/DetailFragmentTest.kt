/*
 * Tests DetailFragment through the running app. It opens from a list tap or from an
 * OpenDetailAction carrying source, tag, item type and id, and pages through that list in a pager
 * backed by a RecyclerView. The tests cover swiping, recreation, and toggling favorites by id in
 * AppCache. They also cover unlocking premium items only after a watched reward, or directly when
 * no rewarded ad is configured, and saving and sharing the image file. Glide, Rx and Firebase
 * answer on other threads, so until idles the main looper while polling for each result.
 */
package com.dorlevan.baseapp.ui.detail

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ads.manager.AdSlotManager
import app.binding.PremiumItemBindingBase
import app.cache.recycler.BindingViewHolder
import app.detail.DetailAdapter
import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.data.DataSource
import com.dorlevan.baseapp.data.model.Item
import com.dorlevan.baseapp.ui.ItemRVA
import com.dorlevan.baseapp.ui.MainActivity
import com.dorlevan.baseapp.ui.cropper.CropperFragment
import com.dorlevan.baseapp.ui.favorites.FavoritesFragment
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.jsmobile.animatronics.R
import app.navigation.OpenDetailAction
import java.io.File
import java.net.URLEncoder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DetailFragmentTest : AppTest() {

    private lateinit var activity: MainActivity

    /**
     * Looked up on each use, since recreating the activity replaces the nav host.
     */
    private val navController get() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The fragment the nav host shows at the moment.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment

    /** Idles the main looper until [done] holds, while Glide and Rx work on their own threads. */
    private fun until(done: () -> Boolean) {
        // Polls up to 100 times with 100 ms sleeps, giving a result about ten seconds; the last
        // assert fails the test if it never came.
        repeat(100) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertTrue(done())
    }

    /** Opens the detail on the seed's LATEST list (the app's tag, wallpapers) at [id], as a list tap does. */
    private fun open(id: String): DetailFragment {
        // Type 0 with the app's name as tag selects the same list the Latest tab shows.
        navController.navigate(OpenDetailAction(DataSource.FIRESTORE, AppCache.currentApp?.appName, 0, id))
        idle()
        return shown() as DetailFragment
    }

    /** The pager page of the item on screen: its image and its premium lock. */
    @Suppress("UNCHECKED_CAST")
    private fun page(detail: DetailFragment): PremiumItemBindingBase {
        val pager = detail.binding.viewPager
        // Takes the holder for the current position from the pager's inner RecyclerView, so the
        // page must already be laid out.
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
        return (holder as BindingViewHolder<*, PremiumItemBindingBase>).binding
    }

    /**
     * Reads the seed image from test resources, so saved and shared files can be checked byte for
     * byte.
     */
    private fun seedBytes(id: String) = javaClass.classLoader!!.getResourceAsStream("seed/images/$id.png")!!.readBytes()

    @Test
    fun listTapOpensDetailAtTappedItemAndSwipes() {
        activity = startApp()
        // The home pager's first page is the Latest list; its items are read without waiting, so
        // startApp must return with them loaded.
        val list = activity.findViewById<ViewPager>(R.id.viewPager)!!.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerview)!!
        val latest = (list.adapter as ItemRVA).items.filterIsInstance<Item>().map { it.id }
        // Finds w4 by its adapter position, since the adapter may also hold rows that are not
        // Items.
        list.findViewHolderForAdapterPosition((list.adapter as ItemRVA).items.indexOfFirst { (it as? Item)?.id == "w4" })!!
            .itemView.performClick()
        idle()

        val detail = shown() as DetailFragment
        val pager = detail.binding.viewPager
        // The detail pager holds the same ids in the same order as the list, so the tapped
        // position carries straight across.
        assertEquals(latest, (pager.adapter as DetailAdapter).items.map { (it as Item).id })
        assertEquals(latest.indexOf("w4"), pager.currentItem)
        assertEquals("w4", detail.currentItem?.id)

        pager.setCurrentItem(pager.currentItem + 1, true)
        idle()
        // Swiping one page forward shows the next id in list order.
        assertEquals(latest[latest.indexOf("w4") + 1], detail.currentItem?.id)
    }

    @Test
    fun detailMadeAgainAfterAConfigurationChangeOpensTheSameItem() {
        val controller = startController()
        activity = controller.get()
        open("w4")
        controller.recreate()
        activity = controller.get()
        idle()
        // The recreated detail comes back on w4, not on the first item of the list.
        assertEquals("w4", (shown() as DetailFragment).currentItem?.id)
    }

    @Test
    fun favouriteIsRemovedAndAddedByIdAndShownInFavoritesTab() {
        activity = startApp()
        // Kept from an earlier run: another instance of the same item.
        AppCache.favorites = arrayListOf(Item(id = "w6", name = "Foxy Running"))
        val detail = open("w6")
        val button = detail.binding.favoritesButton
        // The button starts filled because favorites holds an item with id w6, even though it is a
        // different object.
        until { shadowOf(button.drawable).createdFromResId == R.drawable.ic_favorite_white }

        button.performClick()
        // A tap removes every kept entry with that id, not only an equal object.
        assertFalse(AppCache.favorites!!.any { it.id == "w6" })
        assertEquals(R.drawable.ic_favorite_border_white, shadowOf(button.drawable).createdFromResId)

        button.performClick()
        // A second tap adds exactly one w6 back and fills the icon again.
        assertEquals(listOf("w6"), AppCache.favorites!!.map { it.id })
        assertEquals(R.drawable.ic_favorite_white, shadowOf(button.drawable).createdFromResId)

        // Back returns to home, whose fifth tab is Favorites.
        activity.onBackPressed()
        idle()
        activity.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(4)!!.select()
        idle()
        val favorites = shown()!!.childFragmentManager.fragments
            .filterIsInstance<FavoritesFragment>().single()
        assertEquals(listOf("w6"), (favorites.binding.recyclerView.adapter as ItemRVA).items.map { (it as Item).id })
    }

    @Test
    fun premiumUnlocksOnlyWithWatchedReward() {
        activity = startApp()
        val detail = open("w5")
        assertTrue(detail.currentItem!!.premium)

        // Closed before the end: neither the lock nor a tap on the image unlocks anything.
        MobileAds.rewardWatched = false
        page(detail).container.performClick()
        idle()
        page(detail).image.performClick()
        idle()
        assertTrue(detail.currentItem!!.premium)
        assertFalse(AppCache.watchedItems!!.any { it.id == "w5" })
        assertEquals(R.id.detailFragment, navController.currentDestination?.id)

        MobileAds.rewardWatched = true
        page(detail).container.performClick()
        idle()
        // A finished watch records the item in watchedItems and goes straight to the cropper with
        // that item.
        assertEquals(listOf("w5"), AppCache.watchedItems!!.map { it.id })
        assertEquals(R.id.cropperFragment, navController.currentDestination?.id)
        assertEquals("w5", (shown() as CropperFragment).item?.id)
    }

    @Test
    fun premiumWithNoRewardedAdOpensCropperWithoutWatching() {
        activity = startApp()
        // Clearing every slot's rewarded id leaves no rewarded ad, so a premium tap reaches the
        // cropper without a watch being recorded.
        AdSlotManager.config!!.items.forEach { it.rewarded = null }
        val detail = open("w5")
        page(detail).image.performClick()
        idle()
        assertFalse(AppCache.watchedItems!!.any { it.id == "w5" })
        assertEquals(R.id.cropperFragment, navController.currentDestination?.id)
        assertEquals("w5", (shown() as CropperFragment).item?.id)
    }

    @Test
    fun downloadSavesToPicturesAndShareSendsCachedFile() {
        activity = startApp()
        // Storage permissions are granted up front, so the download goes ahead without asking.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val detail = open("w6")

        detail.binding.downloadButton.performClick()
        // The file lands in a folder named after the app under Pictures, named from the item: Foxy
        // Running gives foxy_running, with png from the seed path.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Animatronics/foxy_running.png")
        // Waits for the image_downloaded event before reading the file.
        until { FirebaseAnalytics.events.any { it.first == "image_downloaded" } }
        assertArrayEquals(seedBytes("w6"), saved.readBytes())

        detail.binding.shareButton.performClick()
        var chooser: Intent? = null
        // Keeps the first started activity, the share chooser, as soon as it appears.
        until { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Sharing copies the image into the external cache dir, or the internal one when there is
        // none, under the same folder and name.
        val shared = File(activity.externalCacheDir ?: activity.cacheDir, "Animatronics/foxy_running.png")
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertArrayEquals(seedBytes("w6"), shared.readBytes())
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith(activity.getString(R.string.app_name)))
        // The link is the app's own store page, with the item named in its referrer.
        assertTrue(text, text.contains("details?id=${activity.packageName}&referrer=") && text.contains(URLEncoder.encode("utm_content=Foxy Running", "UTF-8")))
    }

    @Test
    fun downloadNamesTheFileFromTheLastPathSegment() {
        activity = startApp()
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val detail = open("w6")
        // A dot in a folder and none in the file: saved as jpg.
        val source = File(activity.cacheDir, "v1.2/w6").apply { parentFile!!.mkdirs(); writeBytes(seedBytes("w6")) }
        detail.currentItem!!.imageUrl = Uri.fromFile(source).toString()
        detail.binding.downloadButton.performClick()
        until { FirebaseAnalytics.events.any { it.first == "image_downloaded" } }
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Animatronics")
        // The name still comes from the item; the last segment w6 has no dot, so the .2 in the
        // folder is ignored and jpg is used.
        assertArrayEquals(seedBytes("w6"), File(folder, "foxy_running.jpg").readBytes())
    }
}
