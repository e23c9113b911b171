// Stand-in for the IronSource SDK's interstitial load-callback relay (obfuscated name kept): only the members this app calls.
package c.h.d;

import android.os.Handler;
import android.os.Looper;
import c.h.d.i1.b;
import c.h.d.k1.g_2;

public class k_2 {
    private static final k_2 instance = new k_2();

    /** The listener told about interstitial loads. */
    public g_2 c_4;

    public static k_2 a() {
        return instance;
    }

    /** Ready, on the main thread. */
    public void c() {
        new Handler(Looper.getMainLooper()).post(() -> { if (c_4 != null) c_4.c(); });
    }

    /** Load failed, on the main thread. */
    public void d(b error) {
        new Handler(Looper.getMainLooper()).post(() -> { if (c_4 != null) c_4.a(error); });
    }
}
