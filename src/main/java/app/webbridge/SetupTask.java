/*
 * Runs controller setup on the main thread after the ControllerHost constructor posts it, and
 * turns any Exception into failController with the full stack trace as the reason.
 */
package app.webbridge;

import android.app.Activity;
import android.util.Log;

import app.network.ControllerParams;

public class SetupTask implements Runnable {

    public final ControllerHost owner;
    public final Activity activity;
    public final ControllerParams params;
    public final ControllerSettings settings;

    public SetupTask(ControllerHost owner, Activity activity, ControllerParams params, ControllerSettings settings) {
        this.owner = owner;
        this.activity = activity;
        this.params = params;
        this.settings = settings;
    }

    @Override
    public void run() {
        try {
            ControllerHost.setupController(owner, activity, params, settings);
        } catch (Exception e) {
            // The stack trace text becomes the reason that failController encodes into its failure
            // report.
            ControllerHost.failController(owner, Log.getStackTraceString(e));
        }
    }
}
