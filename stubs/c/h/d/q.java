// Stand-in for the IronSource SDK's interstitial listener holder (obfuscated name kept): only the members this app calls.
package c.h.d;

import c.h.d.k1.g_2;

public class q {
    /** The one instance, made by b(). */
    public static q b;

    public g_2 a;

    public static synchronized q b() {
        if (b == null) b = new q();
        return b;
    }
}
