// Stand-in for the OneSignal SDK: only the members this app calls, under the names it calls them by.
// Keeps the app id and tags in memory; receiveNotification delivers a push to the app's extender.
package com.onesignal;

import android.content.Context;
import android.content.pm.PackageManager;
import c.j.f1;
import c.j.k1;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class OneSignal {
    /** The remote-notification extender (OSRemoteNotificationReceivedHandler). */
    public interface r {
        void remoteNotificationReceived(Context context, k1 event);
    }

    /** Told the tags after a tag update. */
    public interface TagsHandler {
        void onSuccess(JSONObject tags);
    }

    public static volatile String appId;
    public static volatile Context context;
    public static volatile boolean unsubscribeWhenNotificationsAreDisabled;
    /** The tags sent so far; values are kept as strings. */
    public static final JSONObject tags = new JSONObject();

    /** setAppId */
    public static void M(String id) {
        appId = id;
    }

    /** initWithContext */
    public static void y(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** unsubscribeWhenNotificationsAreDisabled */
    public static void R(boolean set) {
        unsubscribeWhenNotificationsAreDisabled = set;
    }

    /** sendTags */
    public static void K(JSONObject newTags) {
        L(newTags, null);
    }

    /** sendTags with a handler; an empty value deletes the tag. */
    public static void L(JSONObject newTags, TagsHandler handler) {
        synchronized (tags) {
            try {
                for (Iterator<String> keys = newTags.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    String value = newTags.get(key).toString();
                    if (value.isEmpty()) tags.remove(key);
                    else tags.put(key, value);
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        if (handler != null) handler.onSuccess(tags);
    }

    /**
     * Delivers a push whose data is additionalData to the extender class named by the app's manifest
     * meta-data com.onesignal.NotificationServiceExtension. Returns whether the notification is
     * shown: the extender completed it with a notification (complete(null) or no completion = not shown).
     */
    public static boolean receiveNotification(Context context, JSONObject additionalData) throws Exception {
        String name = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.onesignal.NotificationServiceExtension");
        r extender = (r) Class.forName(name).getDeclaredConstructor().newInstance();
        k1 event = new k1(new f1(additionalData));
        extender.remoteNotificationReceived(context, event);
        return event.shown != null;
    }
}
