/*
 * Stores a JSON object and a load callback and, when run, passes both to the web controller the
 * host holds at that time, without inspecting either.
 */
package app.webbridge;

import org.json.JSONObject;

import app.listeners.callbacks.LoadCallback;

public class JsonCallbackTask implements Runnable {

    public final ControllerHost owner;
    public final JSONObject json;
    public final LoadCallback callback;

    public JsonCallbackTask(ControllerHost owner, JSONObject json, LoadCallback callback) {
        this.owner = owner;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.webController.i(json, callback);
    }
}
