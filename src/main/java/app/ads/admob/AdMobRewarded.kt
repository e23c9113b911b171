/*
 * Wraps the AdMob rewarded video ad as a RewardedAd that loads on construction and reloads after
 * each close. The listener tracks state directly. A failed load sets ERROR and retries after a
 * delay on the main thread, up to four times in a row. A successful load sets SUCCESS and resets
 * the counter. show remembers the caller's callback, and the listener runs it when the reward is
 * granted.
 */
package app.ads.admob

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import ads.core.RewardedAd
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.AdStates

@SuppressLint("MissingPermission")
class AdMobRewarded(private val context: Context, private val builder: AdMobProvider.AdMobBuilder) :
    RewardedAd() {
    var rewardedVideoAd: RewardedVideoAd? = MobileAds.getRewardedVideoAdInstance(context)
    private var retryCount = 0
    /**
     * Set by loadAd and the listener below; reading it does not consult the SDK's loading flag.
     */
    override var state: AdStates = AdStates.LOADING

    /**
     * Callback from the latest show; each show replaces it, and onRewarded invokes it.
     */
    private var onSuccess: (() -> Unit)? = null
    override val networkType: AdNetworkType
        get() = AdNetworkType.ADMOB
    override val priority: Int
        get() = builder.priority

    init {

        rewardedVideoAd?.rewardedVideoAdListener = object : RewardedVideoAdListener {
            override fun onRewarded(reward: RewardItem?) {
                log("onRewarded")
                onSuccess?.invoke()
            }

            override fun onRewardedVideoAdClosed() {
                log("onRewardedVideoAdClosed")
                loadAd()
            }

            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                log("onRewardedVideoAdFailedToLoad : $errorCode")
                state = AdStates.ERROR
                log("AdStatus : $state")

                if (retryCount < 4) {
                    retryCount += 1
                    // Error code 3 waits 45 s and any other code 30 s; after four consecutive
                    // failures no retry is scheduled.
                    val delay = if (errorCode == 3) 45000L else 30000L
                    Handler(Looper.getMainLooper()).postDelayed(
                        { loadAd() },
                        delay
                    )
                }


            }

            override fun onRewardedVideoAdLeftApplication() {
            }

            override fun onRewardedVideoAdLoaded() {
                log("onRewardedVideoAdLoaded")
                state = AdStates.SUCCESS
                log("AdStatus : $state")
                retryCount = 0
            }

            override fun onRewardedVideoAdOpened() {
            }

            override fun onRewardedVideoCompleted() {
            }

            override fun onRewardedVideoStarted() {
            }

        }

        loadAd()

    }

    override fun show(success: () -> Unit): Boolean {
        // Returns false without loading when the SDK instance is missing or no ad is ready. The
        // callback is stored before show so the reward event can reach it.
        return if (rewardedVideoAd != null && rewardedVideoAd!!.isLoaded) {
            log("isLoaded (show)")
            onSuccess = success
            rewardedVideoAd?.show()
            true
        } else {
            false
        }

    }


    fun loadAd() {
        state = AdStates.LOADING
        log("AdStatus : $state")
        val extras = Bundle()
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        // The unit ID goes with each request rather than being set on the instance once.
        rewardedVideoAd?.loadAd(builder.rewardedUnitId, adRequest.build())


    }
}
