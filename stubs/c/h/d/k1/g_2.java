// Stand-in for the IronSource SDK's interstitial listener (obfuscated name kept): only the members this app calls.
package c.h.d.k1;

import c.h.d.i1.b;

public interface g_2 {
    /** Ready. */
    void c();

    /** Load failed. */
    void a(b error);

    /** Opened. */
    void i();

    /** Shown. */
    void j();

    /** Clicked. */
    void l();

    /** Closed. */
    void h();

    /** Show failed. */
    void g(b error);
}
