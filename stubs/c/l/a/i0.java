// Stand-in for the Vungle SDK's service locator (obfuscated name kept): only the members this app calls.
package c.l.a;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** One instance of each service class, made on first use. */
public class i0 {
    private static i0 instance;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized i0 a(Context context) {
        if (instance == null) instance = new i0();
        return instance;
    }

    public synchronized <T> T c(Class<T> service) {
        Object found = services.get(service);
        if (found == null) {
            try {
                found = service.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unknown service " + service, e);
            }
            services.put(service, found);
        }
        return service.cast(found);
    }
}
