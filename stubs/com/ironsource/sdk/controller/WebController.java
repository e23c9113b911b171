// Stand-in for an IronSource SDK internal (the web controller): only the members app/webbridge uses.
package com.ironsource.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.sdk.data.SSAEnums$ProductType;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

import app.download.Downloader;
import app.listeners.AdEventListener;
import app.listeners.callbacks.AdHolder;
import app.listeners.callbacks.ControllerCallback;
import app.webbridge.ActivityHandler;
import app.webbridge.ControllerDelegate;
import app.webbridge.ControllerSettings;
import app.webbridge.DelegateHandler;
import app.webbridge.DeviceDataHandler;
import app.webbridge.DeviceParamsHandler;
import app.webbridge.Listener;
import app.webbridge.PermissionsHandler;
import app.webbridge.StorageHandler;

public class WebController implements ControllerDelegate {

    public DeviceParamsHandler L;
    public StorageHandler I;
    public PermissionsHandler J;
    public DelegateHandler K;
    public DeviceDataHandler M;
    public ActivityHandler N;

    /** Cache directory. */
    public String A;
    public Downloader f;
    /** Log tag. */
    public String a_4 = "WebController";
    /** Whether the controller page is ready. */
    public boolean g;
    public AdEventListener x;
    public ControllerCallback w;
    public final Map<SSAEnums$ProductType, AdHolder> holders = new EnumMap<>(SSAEnums$ProductType.class);
    public int debugMode;

    public final Activity activity;
    public final ControllerSettings settings;
    public final Listener listener;

    public WebController(Activity activity, ControllerSettings settings, Listener listener) {
        this.activity = activity;
        this.settings = settings;
        this.listener = listener;
        A = activity.getCacheDir().getPath();
        f = new Downloader(A, 10000, null);
    }

    public ControllerDelegate getControllerDelegate() {
        return this;
    }

    /** Sends the connection type to the page. */
    public void R(String connectionType) {
        Log.d(a_4, "connection " + connectionType);
    }

    /** Sends the connection info to the page. */
    public void Q(JSONObject info) {
        Log.d(a_4, "connection info " + info);
    }

    public AdHolder G(SSAEnums$ProductType type) {
        return holders.get(type);
    }

    public int getDebugMode() {
        return debugMode;
    }

    public Context getCurrentActivityContext() {
        return activity;
    }

    /** The page's native API; this$0 is its controller. */
    public static class k_2 {

        public final WebController this$0;

        public k_2(WebController controller) {
            this$0 = controller;
        }
    }
}
