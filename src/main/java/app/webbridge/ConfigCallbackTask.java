/*
 * Wraps a JSON object and an offer callback as a Runnable; running it passes both, unchanged, to
 * whatever web controller the host holds at run time.
 */
package app.webbridge;

import org.json.JSONObject;

import app.listeners.callbacks.OfferCallback;

public class ConfigCallbackTask implements Runnable {

    public final ControllerHost owner;
    public final JSONObject json;
    public final OfferCallback callback;

    public ConfigCallbackTask(ControllerHost owner, JSONObject json, OfferCallback callback) {
        this.owner = owner;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.webController.m(json, callback);
    }
}
