/*
 * Delivers an interstitial reward: it looks up the ad data for the placement through the
 * controller's w callback and, when both the ad data and its listener exist, passes the placement
 * and amount to onInterstitialAdRewarded.
 */
package app.webbridge;

import com.ironsource.sdk.controller.WebController;
import com.ironsource.sdk.data.SSAEnums$ProductType;

import app.ads.AdProvider;
import app.data.AdData;
import app.listeners.InterstitialListener;
import app.listeners.callbacks.ControllerCallback;

public class RewardedCallbackTask implements Runnable {

    public final WebController.k_2 holder;
    public final String placement;
    public final int amount;

    public RewardedCallbackTask(WebController.k_2 holder, String placement, int amount) {
        this.holder = holder;
        this.placement = placement;
        this.amount = amount;
    }

    @Override
    public void run() {
        ControllerCallback callback = holder.this$0.w;
        String placementName = placement;
        int reward = amount;

        // w must be an AdProvider; any other callback type makes this cast throw
        // ClassCastException.
        AdProvider provider = (AdProvider) callback;
        AdData adData = provider.getAdData(SSAEnums$ProductType.Interstitial, placementName);
        InterstitialListener listener = provider.getListener(adData);
        if (adData != null && listener != null) {
            listener.onInterstitialAdRewarded(placementName, reward);
        }
    }
}
