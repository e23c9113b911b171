// Stand-in for the IronSource SDK's rewarded video listener (obfuscated name kept): only the members this app calls.
package c.h.d.k1;

import c.h.d.i1.b;
import c.h.d.j1.l_2;

public interface n_2 {
    /** Availability changed. */
    void k(boolean available);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    /** Rewarded, for the placement shown. */
    void m(l_2 placement);

    /** Clicked. */
    void n(l_2 placement);

    /** Show failed. */
    void d(b error);
}
