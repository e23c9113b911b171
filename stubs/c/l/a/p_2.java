// Stand-in for the Vungle SDK's init callback (obfuscated name kept): only the members this app calls.
package c.l.a;

import com.vungle.warren.error.VungleException;

public interface p_2 {
    /** Init succeeded. */
    void c();

    void a(VungleException exception);

    /** An auto-cached placement became playable. */
    void b(String placementId);
}
