// Stand-in for the OneSignal SDK's received-notification event: only the members this app calls.
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    /** The notification the extender completed with; null = not shown. */
    public OSNotification shown;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /** Shows the given notification, or nothing when null. */
    public void complete(OSNotification notification) {
        shown = notification;
    }
}
