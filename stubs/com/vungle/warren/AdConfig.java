// Stand-in for the Vungle SDK: only the members this app calls.
package com.vungle.warren;

/** Play settings; only the ad sizes are used. */
public class AdConfig {
    public enum AdSize {
        VUNGLE_DEFAULT, BANNER;

        public static boolean isBannerAdSize(AdSize size) {
            return size == BANNER;
        }
    }
}
