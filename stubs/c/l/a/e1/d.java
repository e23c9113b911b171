// Stand-in for the Vungle SDK's future result (obfuscated name kept): only the members this app calls.
package c.l.a.e1;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** A future whose failures and timeouts read as null. */
public class d<T> {
    private final Future<T> future;

    public d(Future<T> future) {
        this.future = future;
    }

    public T get() {
        try {
            return future.get();
        } catch (Exception e) {
            return null;
        }
    }

    public T get(long timeout, TimeUnit unit) {
        try {
            return future.get(timeout, unit);
        } catch (Exception e) {
            return null;
        }
    }
}
