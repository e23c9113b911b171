// Stand-in for the Vungle SDK's banner playable check (obfuscated name kept): only the members this app calls.
package c.l.a;

import android.content.Context;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import java.util.concurrent.Callable;

/** Whether a banner placement of this size has a loaded ad. */
public class i_2 implements Callable<Boolean> {
    private final String placementId;
    private final AdConfig.AdSize size;

    public i_2(Context context, String placementId, AdConfig.AdSize size) {
        this.placementId = placementId;
        this.size = size;
    }

    @Override
    public Boolean call() {
        return AdConfig.AdSize.isBannerAdSize(size) && Vungle.canPlayAd(placementId);
    }
}
