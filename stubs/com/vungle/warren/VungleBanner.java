// Stand-in for the Vungle SDK: only the members this app calls.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import c.l.a.u;

/** A banner view for a loaded placement, showing a plain "Ad" text. */
public class VungleBanner extends FrameLayout {
    /**
     * This stub ignores all arguments but context and shows fixed text, unlike the Vungle SDK,
     * which loads and shows the placement's ad.
     */
    public VungleBanner(Context context, String placementId, int refreshSeconds, AdConfig.AdSize size, u playCallback) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        addView(text);
    }
}
