package com.dorlevan.baseapp.common.admanager.interfaces

import android.content.Context
import ads.core.AdFactory

/**
 * Runs once a network's setup finishes and creates only the ad formats its builder configured.
 */
class NetworkSetupCallback(val network: AdFactory, val appContext: Context) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // On failure no ad objects are created, and the network stays marked uninitialized.
        if (!result) {
            network.initialized = false
        } else {
            if (network.builder.banner != null)
                network.banner = network.createBanner(appContext)
            if (network.builder.interstitial != null)
                network.interstitial = network.createInterstitial(appContext)
            if (network.builder.rewarded != null)
                network.rewarded = network.createRewarded(appContext)
            if (network.builder.nativeAd != null)
                network.nativeAd = network.createNative(appContext)
            // Marked initialized only after every configured format exists, so readers never see a
            // half-built network.
            network.initialized = true
        }

    }
}
