// Stand-in for the IronSource SDK's rewarded video events (obfuscated name kept): only the members this app calls.
package c.h.d.f1;

import android.util.Log;

public class g_2 {
    private static final g_2 instance = new g_2();

    public static g_2 z() {
        return instance;
    }

    /** Records an event; the stand-in writes it to the log. */
    public void k(c.h.c.b event) {
        Log.d("IronSource RV event", event.id + " " + event.data);
    }
}
