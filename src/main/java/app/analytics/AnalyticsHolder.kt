package app.analytics

/**
 * Single shared tracker; its analytics stays null until assigned, so early events are dropped.
 */
object AnalyticsHolder {
    val tracker = AnalyticsTracker()
}
