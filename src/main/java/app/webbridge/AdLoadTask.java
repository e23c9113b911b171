/*
 * Holds a load request's name, placement, ad data and callback until an executor runs it, then
 * passes them unchanged to the host's web controller.
 */
package app.webbridge;

import app.data.AdData;
import app.listeners.callbacks.LoadCallback;

public class AdLoadTask implements Runnable {

    public final ControllerHost owner;
    public final String name;
    public final String placement;
    public final AdData adData;
    public final LoadCallback callback;

    public AdLoadTask(ControllerHost owner, String name, String placement, AdData adData, LoadCallback callback) {
        this.owner = owner;
        this.name = name;
        this.placement = placement;
        this.adData = adData;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reads owner.webController only now, so whichever controller the host holds at run time
        // receives the call.
        owner.webController.j(name, placement, adData, callback);
    }
}
