// Stand-in for the IronSource SDK's logger (obfuscated name kept): only the members this app calls.
package c.h.d.i1;

import android.util.Log;
import com.ironsource.mediationsdk.logger.IronSourceLogger;

public class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 c() {
        return instance;
    }

    /** Logs a message; level 0 verbose, 1 info, 2 warning, 3 error. */
    public void a(IronSourceLogger.IronSourceTag tag, String message, int level) {
        int priority = level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : level == 1 ? Log.INFO : Log.VERBOSE;
        Log.println(priority, "IronSource " + tag, message);
    }

    public void b(IronSourceLogger.IronSourceTag tag, String message, Throwable error) {
        Log.e("IronSource " + tag, message, error);
    }
}
