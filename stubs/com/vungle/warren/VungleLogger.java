// Stand-in for the Vungle SDK: only the members this app calls.
package com.vungle.warren;

import android.util.Log;

public class VungleLogger {
    public enum LoggerLevel { DEBUG, ERROR }

    /** Writes one entry to the Android log. */
    public static void b(LoggerLevel level, String context, String message) {
        Log.println(level == LoggerLevel.ERROR ? Log.ERROR : Log.DEBUG, "Vungle", context + ": " + message);
    }
}
