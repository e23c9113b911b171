package app.events;

import android.util.Log;

import java.util.HashMap;

/**
 * Writes controller events, with their optional data, to the log.
 */
public class EventReporter {

    public static void report(ReportEvent event) {
        // Passes an empty map, so the log line ends with {}.
        reportWithData(event, new HashMap<String, Object>());
    }

    public static void reportWithData(ReportEvent event, HashMap<String, Object> data) {
        Log.d("EventReporter", event + " " + data);
    }
}
