// Stand-in for the Vungle SDK's executors (obfuscated name kept): only the members this app calls.
package c.l.a.h1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class g_2 {
    private final ExecutorService background = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "vungle-background");
        thread.setDaemon(true);
        return thread;
    });

    /** The background executor. */
    public ExecutorService a() {
        return background;
    }
}
