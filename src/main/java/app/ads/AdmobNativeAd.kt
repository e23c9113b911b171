/*
 * Marks a nullable AdMob native ad as a list item.
 */
package app.ads

import app.cache.recycler.ListItem
import com.google.android.gms.ads.formats.UnifiedNativeAd

data class AdmobNativeAd(
    var nativeAd: UnifiedNativeAd? = null,
) : ListItem
