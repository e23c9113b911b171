// Stand-in for the StartApp SDK: only the members this app calls.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner view that requests its ad when created; the ad is a plain "Ad" text. */
public class Banner extends FrameLayout {
    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        // Every banner gets an ad here; StartApp may call onFailedToReceiveAd instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(getContext());
            text.setText("Ad");
            addView(text);
            if (listener != null) listener.onReceiveAd(this);
        });
    }
}
