// Stand-in for the StartApp SDK: only the members this app calls.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** A full-screen ad: a load makes it ready, a show reports displayed then hidden. */
public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    /** Set only by tests: a shown rewarded video counts as watched to the end. */
    public static boolean rewardWatched;

    private AdMode mode;
    private boolean ready;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    /**
     * Every load succeeds here; StartApp may report onFailedToReceiveAd instead.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /** The video listener is read when the video ends, so one set right after this call is heard. */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) return false;
        ready = false;
        boolean watched = mode == AdMode.REWARDED_VIDEO && rewardWatched;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> { if (listener != null) listener.adDisplayed(this); });
        if (watched) main.post(() -> { if (videoListener != null) videoListener.onVideoCompleted(); });
        main.post(() -> { if (listener != null) listener.adHidden(this); });
        return true;
    }
}
