// Stand-in for the Vungle SDK's load callback (obfuscated name kept): only the members this app calls.
package c.l.a;

import com.vungle.warren.error.VungleException;

public interface r {
    /** The placement loaded. */
    void o(String placementId);

    void e(String placementId, VungleException exception);
}
