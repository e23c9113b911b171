// Stand-in for the IronSource SDK's utilities (obfuscated name kept): only the members this app calls.
package c.h.d.n1;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

public class g_2 {
    private static String userAgent;

    /** Keeps the device's web user agent. */
    public static void E(Context context, String agent) {
        userAgent = agent;
    }

    /** The data of a rewarded video event. */
    public static JSONObject r(boolean demandOnly) {
        return eventData(demandOnly);
    }

    /** The data of an interstitial event. */
    public static JSONObject s(boolean demandOnly, boolean programmatic, int version) {
        JSONObject data = eventData(demandOnly);
        try {
            data.put("programmatic", programmatic ? 1 : 0);
        } catch (JSONException ignored) {
        }
        return data;
    }

    /** Whether androidx is on the class path, as "true" or "false". */
    public static String y() {
        try {
            Class.forName("androidx.core.app.ActivityCompat");
            return "true";
        } catch (ClassNotFoundException e) {
            return "false";
        }
    }

    private static JSONObject eventData(boolean demandOnly) {
        JSONObject data = new JSONObject();
        try {
            data.put("isDemandOnly", demandOnly);
            data.put("userAgent", userAgent);
        } catch (JSONException ignored) {
        }
        return data;
    }
}
