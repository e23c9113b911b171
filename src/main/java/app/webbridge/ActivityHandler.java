package app.webbridge;

import android.app.Activity;

/**
 * One of the handlers the web controller is wired with.
 */
public class ActivityHandler {

    public final Activity activity;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public ControllerDelegate delegate;

    public ActivityHandler(Activity activity) {
        this.activity = activity;
    }
}
