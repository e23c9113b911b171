// Stand-in for the StartApp SDK: only the members this app calls.
package com.startapp.sdk.adsbase;

public interface VideoListener {
    void onVideoCompleted();
}
