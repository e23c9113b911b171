// Stand-in for the IronSource SDK: only the members this app calls.
package com.ironsource.mediationsdk;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    /** Set only by tests: a shown rewarded video counts as watched to the end and grants its reward. */
    public static boolean rewardWatched;

    // Internal helpers that only the no-job app/webbridge folder calls.
    public static void t0(String tag, String message) { android.util.Log.d(tag, message); }

    /** The product type an ad is loaded for: none is recorded on the ad data here, so the given default. */
    public static com.ironsource.sdk.data.SSAEnums$ProductType h0(app.data.AdData adData,
            com.ironsource.sdk.data.SSAEnums$ProductType defaultType) { return defaultType; }

    /** Whether the ad source bids: unknown here. */
    public static Boolean W(app.data.AdData adData) { return null; }
}
