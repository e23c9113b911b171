package com.dorlevan.baseapp.common.helper

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.data.AppCache
import com.dorlevan.baseapp.data.model.Item
import com.dorlevan.baseapp.ui.ItemRVA
import com.jsmobile.animatronics.R
import com.onesignal.OneSignal
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class MyNotificationExtenderTest : AppTest() {

    /**
     * The manifest's extender: a silent push is not shown; a reset push is shown and makes the next
     * launch drop the data layer's time marks, so lists are read whole again though the local cache is empty.
     */
    @Test
    fun resetAndSilentPushes() {
        val context = RuntimeEnvironment.getApplication()
        // A silent push returns false (not shown) and leaves resetDB false rather than null.
        assertFalse(OneSignal.receiveNotification(context, JSONObject("""{"silent":true}""")))
        assertEquals(false, AppCache.resetDB)

        // Marks of an earlier read whose cached documents are gone: without a reset they hide every list item.
        AppCache.setTimeStamp("Animatronics_0_cache", Date())
        AppCache.setTimeStamp("Animatronics_0", Date())
        assertTrue(OneSignal.receiveNotification(context, JSONObject("""{"reset":true,"title":"New wallpapers"}""")))
        assertEquals(true, AppCache.resetDB)

        val activity = startApp()
        // The launch consumes the flag.
        assertEquals(false, AppCache.resetDB)
        val list = activity.findViewById<ViewPager>(R.id.viewPager)!!.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerview)!!
        val items = (list.adapter as ItemRVA).items.filterIsInstance<Item>()
        // The first item only appears if the marks were dropped and the list was read from the
        // server.
        assertEquals("Freddy and Foxy", items.first().name)
    }
}
