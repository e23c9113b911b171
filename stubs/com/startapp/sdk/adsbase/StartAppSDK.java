// Stand-in for the StartApp SDK: only the members this app calls.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static String appId;
    static boolean returnAds;

    public static void init(Context context, String appId, boolean enableReturnAds) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAds = enableReturnAds;
    }
}
