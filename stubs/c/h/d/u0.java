// Stand-in for the IronSource SDK's rewarded video listener holder (obfuscated name kept): only the members this app calls.
package c.h.d;

import c.h.d.k1.n_2;

public class u0 {
    /** The one instance, made by b(). */
    public static u0 b;

    public n_2 a;

    public static synchronized u0 b() {
        if (b == null) b = new u0();
        return b;
    }
}
