// Stand-in for the Unity Ads SDK: only the members this app calls.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.unity3d.ads.UnityAds;

/** A banner view; a load fills it with a plain "Ad" text once Unity Ads is initialized. */
public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public IListener getListener() { return listener; }

    public void setListener(IListener listener) { this.listener = listener; }

    /**
     * Load fails only before initialization or for a null placement; otherwise it always reports
     * loaded and ignores the size, unlike the Unity Ads SDK, which requests a banner over the
     * network.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (UnityAds.getPlacementState(placementId) == UnityAds.PlacementState.NOT_AVAILABLE) {
                if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo("NO_FILL", "placement not available: " + placementId));
                return;
            }
            if (getChildCount() == 0) {
                TextView text = new TextView(getContext());
                text.setText("Ad");
                addView(text);
            }
            if (listener != null) listener.onBannerLoaded(this);
        });
    }
}
