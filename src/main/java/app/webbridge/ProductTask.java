/*
 * Holds a name, placement, ad data and offer callback until executed, then passes all four
 * unchanged to the host's web controller, looked up at run time so a swapped-in controller
 * receives the call.
 */
package app.webbridge;

import app.data.AdData;
import app.listeners.callbacks.OfferCallback;

public class ProductTask implements Runnable {

    public final ControllerHost owner;
    public final String name;
    public final String placement;
    public final AdData adData;
    public final OfferCallback callback;

    public ProductTask(ControllerHost owner, String name, String placement, AdData adData, OfferCallback callback) {
        this.owner = owner;
        this.name = name;
        this.placement = placement;
        this.adData = adData;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.webController.s(name, placement, adData, callback);
    }
}
