/*
 * Runnable pairing a JSON object with a controller callback; executing it calls the host's current
 * web controller with both, reading webController only at run time.
 */
package app.webbridge;

import org.json.JSONObject;

import app.listeners.callbacks.ControllerCallback;

public class JsonTask implements Runnable {

    public final ControllerHost owner;
    public final JSONObject json;
    public final ControllerCallback callback;

    public JsonTask(ControllerHost owner, JSONObject json, ControllerCallback callback) {
        this.owner = owner;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.webController.k(json, callback);
    }
}
