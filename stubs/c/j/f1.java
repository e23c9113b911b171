// Stand-in for a OneSignal SDK internal (the notification, OSNotification), named as MyNotificationExtender uses it.
package c.j;

import org.json.JSONObject;

public class f1 {
    /** The notification's additional data (getAdditionalData). */
    public final JSONObject i;

    public f1(JSONObject additionalData) {
        i = additionalData;
    }
}
