package app.webbridge;

import android.content.Context;

/**
 * One of the handlers the web controller is wired with.
 */
public class DeviceDataHandler {

    /**
     * The context is held as given, so an activity context stays reachable while this handler
     * lives.
     */
    public final Context context;

    public DeviceDataHandler(Context context) {
        this.context = context;
    }
}
