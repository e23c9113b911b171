/*
 * Checks that the rate dialog shown on the second launch reports the chosen rating to Firebase
 * Analytics, along with the app's key and user properties.
 */
package app.analytics

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dorlevan.baseapp.AppTest
import com.google.firebase.analytics.FirebaseAnalytics
import com.hsalf.smilerating.SmileRating
import com.jsmobile.animatronics.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class AnalyticsTrackerTest : AppTest() {

    /** The second launch's rate dialog logs "app_rated" with its value and the app key, under MyApp's user properties. */
    @Test
    fun screenEventReachesAnalytics() {
        // Stores the count as a string; startApp raises it from 1 to 2, which makes this the
        // second launch and opens the dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefStorageUtil", Context.MODE_PRIVATE)
                .edit().putString("rate_count", "1").commit()
        startApp()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the third smiley, which the event then reports as rate value "3".
        dialog.findViewById<SmileRating>(R.id.smile_rating)!!.getChildAt(2).performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(1)

        val event = FirebaseAnalytics.events.single { it.first == "app_rated" }.second
        assertEquals("3", event.getString("rate_value"))
        assertEquals("animatronics", event.getString("app_key"))
        assertEquals("animatronics", FirebaseAnalytics.userProperties["app_key"])
        assertEquals("v4", FirebaseAnalytics.userProperties["firestore_app_version"])
        assertEquals("35", FirebaseAnalytics.userProperties["android_version"])
    }
}
