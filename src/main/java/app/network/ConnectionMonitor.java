/*
 * Stores the context and the cached errors given at construction. Subclasses implement the three
 * callbacks, and connect and type-change events each bring their own JSON object beside the stored
 * one.
 */
package app.network;

import android.content.Context;

import org.json.JSONObject;

/**
 * Receives connectivity changes; subclasses decide what to do with them.
 */
public abstract class ConnectionMonitor {

    public final JSONObject cachedErrors;
    public final Context context;

    public ConnectionMonitor(JSONObject cachedErrors, Context context) {
        this.cachedErrors = cachedErrors;
        this.context = context;
    }

    public abstract void onConnected(String connectionType, JSONObject cachedErrors);

    public abstract void onDisconnected();

    public abstract void onConnectionTypeChanged(String connectionType, JSONObject jsonObject);
}
