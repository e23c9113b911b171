// Stand-in for the Vungle SDK: only the members this app calls.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import c.l.a.p_2;
import c.l.a.r;
import c.l.a.u;
import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;

/** Every placement loads once the SDK is initialized; a play uses the loaded ad up. */
public class Vungle {
    /** Set only by tests: a played ad counts as watched to the end (completed, and onAdRewarded). */
    public static boolean rewardWatched;

    private static Context context;
    private static final Set<String> loaded = new HashSet<>();

    public static void init(String appId, Context appContext, p_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId.isEmpty()) {
                callback.a(new VungleException(6));
                return;
            }
            context = appContext.getApplicationContext();
            callback.c();
        });
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static Context appContext() {
        return context;
    }

    /**
     * A load never fails once initialized here; Vungle may report a no-fill or network error.
     */
    public static void loadAd(String placementId, AdConfig config, r callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isInitialized()) {
                callback.e(placementId, new VungleException(9));
                return;
            }
            synchronized (loaded) { loaded.add(placementId); }
            callback.o(placementId);
        });
    }

    public static boolean canPlayAd(String placementId) {
        synchronized (loaded) { return isInitialized() && loaded.contains(placementId); }
    }

    /** Callback letters: a = started, f = rewarded, d = ended (completed, clicked), e = error. */
    public static void playAd(String placementId, AdConfig config, u callback) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean playable;
        synchronized (loaded) { playable = isInitialized() && loaded.remove(placementId); }
        if (!playable) {
            main.post(() -> callback.e(placementId, new VungleException(10)));
            return;
        }
        boolean watched = rewardWatched;
        main.post(() -> callback.a(placementId));
        if (watched) main.post(() -> callback.f(placementId));
        main.post(() -> callback.d(placementId, watched, false));
    }
}
