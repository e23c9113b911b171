package app.ads;

import com.ironsource.sdk.data.SSAEnums$ProductType;

import app.data.AdData;
import app.listeners.InterstitialListener;
import app.listeners.callbacks.AdHolder;
import app.listeners.callbacks.ControllerCallback;

/**
 * Looks up the ad data and listener of a placement and takes init failures.
 */
public interface AdProvider extends ControllerCallback, AdHolder {

    /**
     * The lookup is keyed by both the product type and the name, so the same name can resolve
     * differently per product.
     */
    AdData getAdData(SSAEnums$ProductType type, String name);

    InterstitialListener getListener(AdData adData);

    /**
     * Gets the failing product type and id together with the failure message.
     */
    void onProductInitFailed(SSAEnums$ProductType type, String id, String message);
}
