// Stand-in for the IronSource SDK's context provider (obfuscated name kept): only the members this app calls.
package c.h.d.n1;

import android.app.Activity;

public class b {
    private static final b instance = new b();

    /** The current activity. */
    public Activity a;

    public static b b() {
        return instance;
    }
}
