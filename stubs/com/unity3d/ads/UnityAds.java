// Stand-in for the Unity Ads SDK: only the members this app calls.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Once initialized, every placement is filled: it is READY until shown and READY again once the
 * shown ad finished. Events go to every added listener on the main thread.
 */
public class UnityAds {
    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }

    /** Set only by tests: a shown ad counts as watched to the end (COMPLETED, else SKIPPED). */
    public static boolean rewardWatched;

    private static boolean initialized;
    private static final Set<String> playing = new HashSet<>();
    private static final CopyOnWriteArrayList<IUnityAdsListener> listeners = new CopyOnWriteArrayList<>();

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (gameId == null || gameId.isEmpty()) {
                if (listener != null) listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "gameId is empty");
                return;
            }
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static synchronized PlacementState getPlacementState(String placementId) {
        // Once initialized, every non-null placement is READY unless it is playing, unlike Unity
        // Ads, where a placement can also be WAITING while it loads or NO_FILL.
        if (!initialized || placementId == null) return PlacementState.NOT_AVAILABLE;
        return playing.contains(placementId) ? PlacementState.WAITING : PlacementState.READY;
    }

    public static boolean isReady(String placementId) {
        return getPlacementState(placementId) == PlacementState.READY;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isReady(placementId)) {
                listener.onUnityAdsAdLoaded(placementId);
                for (IUnityAdsListener l : listeners) l.onUnityAdsReady(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            for (IUnityAdsListener l : listeners) l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement not ready: " + placementId);
            return;
        }
        synchronized (UnityAds.class) { playing.add(placementId); }
        // The finish state comes from the test flag and is fixed when show is called, unlike Unity
        // Ads, where the viewer watching or skipping the ad decides it.
        FinishState result = rewardWatched ? FinishState.COMPLETED : FinishState.SKIPPED;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> { for (IUnityAdsListener l : listeners) l.onUnityAdsStart(placementId); });
        main.post(() -> {
            synchronized (UnityAds.class) { playing.remove(placementId); }
            for (IUnityAdsListener l : listeners) l.onUnityAdsFinish(placementId, result);
            for (IUnityAdsListener l : listeners) l.onUnityAdsReady(placementId);
        });
    }
}
