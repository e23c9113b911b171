/*
 * Receives Unity load results for the rewarded placement and, only when that placement fails to
 * load, asks its UnityRewardedAd to schedule another attempt; other placements are ignored.
 */
package ads.unity.adapter

import com.unity3d.ads.IUnityAdsLoadListener

class RewardedLoadListener(
    val ad: UnityRewardedAd
) : IUnityAdsLoadListener {

    override fun onUnityAdsAdLoaded(placementId: String?) {
        if (placementId == ad.config.rewardedUnitId) {
            ad.log("onUnityAdsAdLoaded : $placementId")
        }
    }

    override fun onUnityAdsFailedToLoad(placementId: String?) {
        if (placementId == ad.config.rewardedUnitId) {
            ad.log("onUnityAdsFailedToLoad : $placementId")
            ad.scheduleRetry()
        }
    }
}
