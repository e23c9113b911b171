/*
 * Enumerates four ad formats: banner, interstitial, rewarded and native.
 */
package com.dorlevan.baseapp.common.admanager

enum class AdType {
    BANNER, INTERSTITIAL, REWARDED, NATIVE
}
