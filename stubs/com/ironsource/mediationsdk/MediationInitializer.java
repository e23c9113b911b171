// Stand-in for the IronSource SDK: only the members this app calls.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Runs the SDK init once and tells its listeners when it succeeded. */
public class MediationInitializer {
    public enum EInitStatus { NOT_INIT, INIT_IN_PROGRESS, INIT_FAILED, INITIATED }

    public interface OnMediationInitializationListener {
        void onInitSuccess();
    }

    private static MediationInitializer instance;

    /** Listeners told when init succeeds. */
    public final List<OnMediationInitializationListener> o = new CopyOnWriteArrayList<>();
    private volatile EInitStatus status = EInitStatus.NOT_INIT;

    public static synchronized MediationInitializer c() {
        if (instance == null) instance = new MediationInitializer();
        return instance;
    }

    /** Starts init for an app key; success is reported on the main thread. */
    public void d(Context context, String appKey, String userId) {
        f(EInitStatus.INIT_IN_PROGRESS);
        new Handler(Looper.getMainLooper()).post(() -> {
            f(EInitStatus.INITIATED);
            for (OnMediationInitializationListener listener : o) listener.onInitSuccess();
        });
    }

    public void f(EInitStatus status) {
        this.status = status;
    }

    public EInitStatus a() {
        return status;
    }

    /** Whether init has failed. */
    public boolean e() {
        return status == EInitStatus.INIT_FAILED;
    }
}
