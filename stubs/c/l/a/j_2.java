// Stand-in for the Vungle SDK's banner helper (obfuscated name kept): only the members this app calls.
package c.l.a;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class j_2 {
    /** Log tag. */
    public static final String a = "VungleBanners";

    /** Loads a banner placement. */
    public static void a(String placementId, AdConfig.AdSize size, r callback) {
        if (!AdConfig.AdSize.isBannerAdSize(size)) {
            callback.e(placementId, new VungleException(30));
            return;
        }
        Vungle.loadAd(placementId, null, callback);
    }

    /** Reports a banner that cannot be played, with its error code. */
    public static void c(String placementId, u callback, int code) {
        callback.e(placementId, new VungleException(code));
    }
}
