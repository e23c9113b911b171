package app.webbridge;

import android.content.Context;

import app.network.ControllerParams;

/**
 * One of the handlers the web controller is wired with.
 */
public class DeviceParamsHandler {

    public final Context context;
    /**
     * Both fields are final, so new params require a new handler.
     */
    public final ControllerParams params;

    public DeviceParamsHandler(Context context, ControllerParams params) {
        this.context = context;
        this.params = params;
    }
}
