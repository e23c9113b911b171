/*
 * Turns string maps into Firebase analytics events and user properties. Every call is silently
 * skipped while analytics is null, so it must be assigned before any event is recorded.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker {
    var analytics: FirebaseAnalytics? = null

    fun logEvent(key: String, values: HashMap<String, String?>){
        // Writes into the caller's map and overwrites any app_key they passed.
        values["app_key"] = "animatronics"

        val bundle = Bundle()
        for (entry in values.entries) {
            bundle.putString(entry.key, entry.value)
        }

        analytics?.logEvent(key, bundle)
    }

    /**
     * Lets callers fill a fresh map in a block. For example, logEvent("open") { put("screen",
     * "home") } sends screen and app_key.
     */
    fun logEvent(key: String, values: HashMap<String, String?>.() -> Unit) {
        var map = HashMap<String, String?>()
        values.invoke(map)

        logEvent(key, map)
    }

    fun setUserProperty(key:String, value: String?) {
        analytics?.setUserProperty(key, value)
    }

}
