/*
 * Collects per-format ad unit IDs and a priority, then builds the network-specific AdFactory that
 * reads them.
 */
package ads.core

abstract class AdBuilder {
    var bannerUnitId: String? = null
    var interstitialUnitId: String? = null
    var rewardedUnitId: String? = null
    var nativeUnitId: String? = null
    var priority: Int = -1

    /**
     * Null keeps the current priority (default -1); returns this for chaining.
     */
    fun setPriority(priority: Int?): AdBuilder {
        if (priority != null) {
            this.priority = priority
        }

        return this
    }

    abstract fun build(): AdFactory
}
