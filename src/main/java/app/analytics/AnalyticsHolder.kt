/*
 * Global access point that forwards events to one shared tracker, whose analytics field must be
 * set first.
 */
package app.analytics

object AnalyticsHolder {
    val tracker = AnalyticsTracker()

    fun logEvent(key: String, values: HashMap<String, String?>) = tracker.logEvent(key, values)

    fun logEvent(key: String, values: HashMap<String, String?>.() -> Unit) = tracker.logEvent(key, values)
}
