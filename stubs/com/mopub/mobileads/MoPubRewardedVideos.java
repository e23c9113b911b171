// Stand-in for the MoPub SDK: only the members this app calls.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;
import com.mopub.common.MoPubReward;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Rewarded videos by ad unit id, with one listener for all of them. */
public class MoPubRewardedVideos {
    /** Set only by tests: a shown rewarded video counts as watched to the end and grants its reward. */
    public static boolean rewardWatched;

    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    /**
     * Every load succeeds here; MoPub may report onRewardedVideoLoadFailure instead.
     */
    public static void loadRewardedVideo(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.add(adUnitId);
            if (listener != null) listener.onRewardedVideoLoadSuccess(adUnitId);
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        if (!loaded.remove(adUnitId) || listener == null) return;
        MoPubRewardedVideoListener l = listener;
        boolean watched = rewardWatched;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> l.onRewardedVideoStarted(adUnitId));
        if (watched) main.post(() -> l.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward()));
        main.post(() -> l.onRewardedVideoClosed(adUnitId));
    }
}
