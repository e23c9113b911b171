/*
 * Sends a product initialisation failure to the matching receiver: offerwall and offerwall-credit
 * failures go to the controller's x listener, while rewarded video, interstitial and banner
 * failures go to the ad holder for that product type.
 */
package app.webbridge;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.sdk.controller.WebController;
import com.ironsource.sdk.data.SSAEnums$ProductType;

import app.ads.AdProvider;
import app.data.AdData;
import app.listeners.callbacks.AdHolder;

public class ProductInitFailedTask implements Runnable {

    public final WebController controller;
    public final SSAEnums$ProductType productType;
    public final AdData adData;
    public final String message;

    public ProductInitFailedTask(WebController controller, SSAEnums$ProductType productType, AdData adData, String message) {
        this.controller = controller;
        this.productType = productType;
        this.adData = adData;
        this.message = message;
    }

    @Override
    public void run() {
        // A product type outside these three and the two offerwall types falls through with no
        // callback at all.
        if (SSAEnums$ProductType.RewardedVideo != productType &&
                SSAEnums$ProductType.Interstitial != productType &&
                SSAEnums$ProductType.Banner != productType) {
            if (SSAEnums$ProductType.OfferWall == productType) {
                controller.x.onOfferwallInitFail(message);
            } else if (SSAEnums$ProductType.OfferWallCredits == productType) {
                controller.x.onGetOWCreditsFailed(message);
            }
        } else if (adData != null && !TextUtils.isEmpty(adData.id)) {
            AdHolder holder = controller.G(productType);
            Log.d(controller.a_4, "onAdProductInitFailed (message:" + message + ")(" + productType + ")");
            if (holder != null) {
                ((AdProvider)holder).onProductInitFailed(productType, adData.id, message);
            }
        }
    }
}
