// Stand-in for the IronSource SDK: only the members this app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import c.h.d.k1.a;
import c.h.d.o_2;

/** The banner view; a load fills it with a plain "Ad" text. */
public class IronSourceBannerLayout extends FrameLayout {
    public final o_2 size;
    private a bannerListener;

    public IronSourceBannerLayout(Activity activity, o_2 size) {
        super(activity);
        this.size = size;
    }

    public a getBannerListener() { return bannerListener; }

    public void setBannerListener(a listener) { this.bannerListener = listener; }
}
