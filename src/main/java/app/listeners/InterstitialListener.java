/*
 * Told when an interstitial placement grants a reward and its amount.
 */
package app.listeners;

public interface InterstitialListener {

    void onInterstitialAdRewarded(String placement, int amount);
}
