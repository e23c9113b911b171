// Stand-in for the IronSource SDK's interstitial events (obfuscated name kept): only the members this app calls.
package c.h.d.f1;

import android.util.Log;

public class d {
    private static final d instance = new d();

    public static d z() {
        return instance;
    }

    /** Records an event; the stand-in writes it to the log. */
    public void k(c.h.c.b event) {
        Log.d("IronSource IS event", event.id + " " + event.data);
    }
}
