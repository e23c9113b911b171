package app.cache.util.customtabs

/**
 * Remembers the browser package found to support Custom Tabs; null until one is found.
 */
object CustomTabsHelper {
    /**
     * This is shared process-wide and unsynchronized, so every caller sees the last value written.
     */
    var packageNameToUse: String? = null
}
