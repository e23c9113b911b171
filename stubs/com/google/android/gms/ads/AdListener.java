// Stand-in for play-services-ads: only the members this app calls.
package com.google.android.gms.ads;

/** Ad event callbacks; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}
