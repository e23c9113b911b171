/*
 * Stores a name, placement, parameter map and event listener, and on run forwards them to the
 * host's web controller, read at run time rather than at construction.
 */
package app.webbridge;

import java.util.Map;

import app.listeners.AdEventListener;

public class ControllerAdTask implements Runnable {

    public final ControllerHost owner;
    public final String name;
    public final String placement;
    public final Map params;
    public final AdEventListener callback;

    public ControllerAdTask(ControllerHost owner, String name, String placement, Map params, AdEventListener callback) {
        this.owner = owner;
        this.name = name;
        this.placement = placement;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.webController.d(name, placement, params, callback);
    }
}
