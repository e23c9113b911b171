/*
 * Holds the app's configuration with every field nullable and defaulting to null, so an empty
 * instance can be built and then filled in. admobPublisherId builds on admobAppId, which returns
 * the appId of the first network whose type equals AdNetworkType.ADMOB.toString(). From
 * "ca-app-pub-1~2" it gives "pub-1", and from an id with no '~' it gives the id without "ca-app-".
 */
package app.ads

import app.cache.recycler.ListItem

import com.dorlevan.baseapp.common.admanager.AdNetworkType

/**
 * Configuration of the app
 * */
data class AppConfig(
    var ads: Ads? = null,
    var appName: String? = null,
    var baseImageUrl: String? = null,
    var id: String? = null,
    var imageSecurityEnabled: Boolean? = null,
    var itemVersion: String? = null,
    var privacyPolicyUrl: String? = null,
    var tabs: List<String>? = null,
    var updateAvailable: Boolean? = null,
    var updateToTargetApp: String? = null
): ListItem {
    /**
     * Ad placement settings. Every field may be null, so callers must handle missing values.
     */
    data class Ads(
        var interstitial_first: Int? = null,
        var interstitial_frequency: Int? = null,
        var native_first: Int? = null,
        var native_frequency: Int? = null,
        var networks: List<AdNetwork>? = null,
        var rewardedEnabled: Boolean? = null,
    )

    /**
     * One ad network entry. admobAppId compares type by exact, case-sensitive string equality, so
     * any other spelling is skipped.
     */
    data class AdNetwork(
        var appId: String? = null,
        var bannerId: String? = null,
        var deleted: Boolean? = null,
        var interstitialId: String? = null,
        var nativeId: String? = null,
        var priority: Int? = null,
        var rewardedId: String? = null,
        var weight: Int? = null,
        var type: String? = null
    )

    /**
     * App id of the first AdMob network, if any
     * */
    fun admobAppId() = this.ads?.networks?.find { it.type == AdNetworkType.ADMOB.toString()}?.appId

    /**
     * Publisher id derived from the AdMob app id
     */
    fun admobPublisherId() = admobAppId()?.replace("ca-app-", "")?.substringBefore('~')
}
