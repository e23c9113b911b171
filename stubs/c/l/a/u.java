// Stand-in for the Vungle SDK's play callback (obfuscated name kept): only the members this app calls.
package c.l.a;

import com.vungle.warren.error.VungleException;

public interface u {
    /** Ad started. */
    void a(String placementId);

    void b(String placementId);

    void c(String placementId);

    /** Ad ended. */
    void d(String placementId, boolean completed, boolean clicked);

    void e(String placementId, VungleException exception);

    /** Reward earned. */
    void f(String placementId);

    void g(String placementId);

    void h(String placementId);
}
