/*
 * Defers a call carrying a name, placement and event listener; when run, it hands them to the
 * host's web controller as it stands at that moment.
 */
package app.webbridge;

import app.listeners.AdEventListener;

public class AdTask implements Runnable {

    public final ControllerHost owner;
    public final String name;
    public final String placement;
    public final AdEventListener callback;

    public AdTask(ControllerHost owner, String name, String placement, AdEventListener callback) {
        this.owner = owner;
        this.name = name;
        this.placement = placement;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.webController.n(name, placement, callback);
    }
}
