/*
 * Relays network changes from the connection monitor to a web controller, but only while the
 * controller's g flag is true; otherwise each event is dropped.
 */
package app.webbridge;

import android.content.Context;

import com.ironsource.sdk.controller.WebController;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ConnectionMonitor;

public class ConnectionListener extends ConnectionMonitor {

    public final WebController controller;

    public ConnectionListener(WebController controller, JSONObject cachedErrors, Context context) {
        super(cachedErrors, context);
        this.controller = controller;
    }

    @Override
    public void onConnected(String connectionType, JSONObject cachedErrors) {
        if (controller.g) {
            controller.R(connectionType);
        }
    }

    @Override
    public void onDisconnected() {
        if (controller.g) {
            // A lost connection is reported as the literal type "none" through the same call used
            // for new connections.
            controller.R("none");
        }
    }

    @Override
    public void onConnectionTypeChanged(String connectionType, JSONObject jsonObject) {
        if (controller.g) {
            try {
                // Adds the type to the incoming object itself, so the caller's JSON changes before
                // Q gets it; a JSONException only prints a stack trace.
                jsonObject.put("connectionType", connectionType);
                controller.Q(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
