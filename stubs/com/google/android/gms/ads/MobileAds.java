// Stand-in for play-services-ads: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
    /** Set only by tests: a shown rewarded video counts as watched to the end and grants its reward. */
    public static boolean rewardWatched;

    private static RewardedVideo rewardedVideo;

    /** The stand-in has nothing to set up. */
    public static void initialize(Context context, String applicationId) {
    }

    /** One rewarded video per app. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideo == null) rewardedVideo = new RewardedVideo();
        return rewardedVideo;
    }

    private static class RewardedVideo implements RewardedVideoAd {
        private RewardedVideoAdListener listener;
        private boolean loaded;

        @Override public RewardedVideoAdListener getRewardedVideoAdListener() { return listener; }

        @Override public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

        @Override public boolean isLoaded() { return loaded; }

        /**
         * Every load succeeds and the ad unit ID is ignored, so onRewardedVideoAdFailedToLoad is
         * never called, unlike the real rewarded video, which reports failed loads there.
         */
        @Override public void loadAd(String adUnitId, AdRequest request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                loaded = true;
                if (listener != null) listener.onRewardedVideoAdLoaded();
            });
        }

        @Override public void show() {
            if (!loaded || listener == null) return;
            loaded = false;
            RewardedVideoAdListener l = listener;
            boolean watched = rewardWatched;
            Handler main = new Handler(Looper.getMainLooper());
            main.post(l::onRewardedVideoAdOpened);
            main.post(l::onRewardedVideoStarted);
            if (watched) {
                main.post(l::onRewardedVideoCompleted);
                main.post(() -> l.onRewarded(new RewardItem() {}));
            }
            main.post(l::onRewardedVideoAdClosed);
        }
    }
}
