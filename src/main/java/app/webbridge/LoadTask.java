/*
 * Defers a call carrying a string key and a controller callback; on run, both go unchanged to the
 * web controller the host holds at that moment.
 */
package app.webbridge;

import app.listeners.callbacks.ControllerCallback;

public class LoadTask implements Runnable {

    public final ControllerHost owner;
    public final String key;
    public final ControllerCallback callback;

    public LoadTask(ControllerHost owner, String key, ControllerCallback callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.webController.c(key, callback);
    }
}
