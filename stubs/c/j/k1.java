// Stand-in for a OneSignal SDK internal (the received-notification event, OSNotificationReceivedEvent),
// named as MyNotificationExtender uses it.
package c.j;

public class k1 {
    /** The received notification (getNotification). */
    public final f1 d;
    /** The notification the extender completed with; null = not shown. */
    public f1 shown;

    public k1(f1 notification) {
        d = notification;
    }

    /** Completes the event (complete): shows the given notification, or nothing when null. */
    public void a(f1 notification) {
        shown = notification;
    }
}
