// Stand-in for the OneSignal SDK: only the members this app calls.
// Keeps the app id and tags in memory; receiveNotification delivers a push to the app's extender.
package com.onesignal;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class OneSignal {
    /** The remote-notification extender. */
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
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

    public static void setAppId(String id) {
        appId = id;
    }

    public static void initWithContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
        unsubscribeWhenNotificationsAreDisabled = set;
    }

    public static void sendTags(JSONObject newTags) {
        sendTags(newTags, null);
    }

    /** An empty value deletes the tag. */
    public static void sendTags(JSONObject newTags, TagsHandler handler) {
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
        // Called at once on the calling thread here; OneSignal calls it only after its server
        // replies.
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
        OSRemoteNotificationReceivedHandler extender = (OSRemoteNotificationReceivedHandler) Class.forName(name).getDeclaredConstructor().newInstance();
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(new OSNotification(additionalData));
        extender.remoteNotificationReceived(context, event);
        return event.shown != null;
    }
}
