// Stand-in for the Vungle SDK's repository (obfuscated name kept): only the members this app calls.
package c.l.a.e1;

import java.util.concurrent.CompletableFuture;

/** Stored records by id; the stand-in knows every placement id, none with banner refresh. */
public class g_2 {
    public <T> d<T> l(String id, Class<T> type) {
        Object found = type == c.l.a.c1.g_2.class ? new c.l.a.c1.g_2(id) : null;
        return new d<>(CompletableFuture.completedFuture(type.cast(found)));
    }
}
