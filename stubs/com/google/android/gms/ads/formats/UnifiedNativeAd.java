// Stand-in for play-services-ads: only the members this app calls.
package com.google.android.gms.ads.formats;

/** A loaded native ad; the stand-in's ads carry no content. */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
