/*
 * Enumerates six ad network identifiers used by the ad manager package.
 */
package com.dorlevan.baseapp.common.admanager

enum class AdNetworkType {
    ADMOB, MOPUB, IRONSOURCE, UNITY, VUNGLE, STARTAPP
}
