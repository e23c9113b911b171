// Stand-in for the IronSource SDK: only the members this app calls.
package com.ironsource.mediationsdk;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    /** Set only by tests: a shown rewarded video counts as watched to the end and grants its reward. */
    public static boolean rewardWatched;
}
