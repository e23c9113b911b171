/*
 * Acts as a plain Boolean callback for an ad network's setup. On failure it marks the network
 * uninitialized. On success it builds an ad object for each unit id set in the network's builder,
 * then marks the network initialized.
 */
package com.dorlevan.baseapp.common.admanager.interfaces

import android.content.Context
import ads.core.AdFactory

class NetworkSetupCallback(val network: AdFactory, val appContext: Context) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) {
            network.initialized = false
        } else {
            // A null unit id means that format is not configured, so its ad object is not touched.
            if (network.mBuilder.bannerUnitId != null)
                network.banner = network.createBanner(appContext)
            if (network.mBuilder.interstitialUnitId != null)
                network.interstitial = network.createInterstitial(appContext)
            if (network.mBuilder.rewardedUnitId != null)
                network.rewarded = network.createRewarded(appContext)
            if (network.mBuilder.nativeUnitId != null)
                network.nativeAd = network.createNative(appContext)
            // Set last, so initialized turns true only after every configured ad object has been
            // created.
            network.initialized = true
        }

    }
}
