/*
 * Process-wide mutable holder for a nullable tag string that starts as null.
 */
package app.cache.constant

object AppConstants {
    var tag : String? = null
}
