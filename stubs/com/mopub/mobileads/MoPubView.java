// Stand-in for the MoPub SDK: only the members this app calls.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner view; a load fills it with a plain "Ad" text. */
public class MoPubView extends FrameLayout {
    public enum MoPubAdSize { HEIGHT_50, HEIGHT_90, HEIGHT_250 }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private MoPubAdSize adSize = MoPubAdSize.HEIGHT_50;
    private BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSize(MoPubAdSize adSize) { this.adSize = adSize; }

    public BannerAdListener getBannerAdListener() { return bannerAdListener; }

    public void setBannerAdListener(BannerAdListener listener) { this.bannerAdListener = listener; }

    /**
     * Every call reports onBannerLoaded and never onBannerFailed, whatever the ad unit id or size,
     * unlike the MoPub SDK, which requests an ad over the network and can fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getChildCount() == 0) {
                TextView text = new TextView(getContext());
                text.setText("Ad");
                addView(text);
            }
            if (bannerAdListener != null) bannerAdListener.onBannerLoaded(this);
        });
    }
}
