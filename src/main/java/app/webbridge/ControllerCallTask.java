/*
 * Defers a call with ad data, a raw parameter map and a controller callback; running it hands all
 * three to the web controller the host holds at that moment.
 */
package app.webbridge;

import java.util.Map;

import app.data.AdData;
import app.listeners.callbacks.ControllerCallback;

public class ControllerCallTask implements Runnable {

    public final ControllerHost owner;
    public final AdData adData;
    public final Map params;
    public final ControllerCallback callback;

    public ControllerCallTask(ControllerHost owner, AdData adData, Map params, ControllerCallback callback) {
        this.owner = owner;
        this.adData = adData;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.webController.f(adData, params, callback);
    }
}
