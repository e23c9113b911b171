package app.webbridge;

import android.content.Context;

/**
 * One of the handlers the web controller is wired with.
 */
public class PermissionsHandler {

    /**
     * The context is held as given, so an activity context stays reachable while this handler
     * lives.
     */
    public final Context context;

    public PermissionsHandler(Context context) {
        this.context = context;
    }
}
