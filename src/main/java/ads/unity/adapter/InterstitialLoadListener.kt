/*
 * Receives Unity load results for the interstitial placement and, only when that placement fails
 * to load, asks its UnityInterstitialAd to schedule another attempt; results for other placements
 * are ignored.
 */
package ads.unity.adapter

import com.unity3d.ads.IUnityAdsLoadListener

class InterstitialLoadListener(
    val ad: UnityInterstitialAd
) : IUnityAdsLoadListener {

    override fun onUnityAdsAdLoaded(placementId: String?) {
        if (placementId == ad.config.interstitialUnitId) {
            ad.log("onUnityAdsAdLoaded : $placementId")
        }
    }

    override fun onUnityAdsFailedToLoad(placementId: String?) {
        if (placementId == ad.config.interstitialUnitId) {
            ad.log("onUnityAdsFailedToLoad : $placementId")
            ad.scheduleRetry()
        }
    }
}
