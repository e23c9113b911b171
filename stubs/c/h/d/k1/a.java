// Stand-in for the IronSource SDK's banner listener (obfuscated name kept): only the members this app calls.
package c.h.d.k1;

import c.h.d.i1.b;

public interface a {
    /** Banner loaded. */
    void p();

    /** Banner failed to load. */
    void b(b error);

    /** Banner clicked. */
    void f();
}
