// Stand-in for the Vungle SDK's runtime values (obfuscated name kept): only the members this app calls.
package c.l.a;

import android.content.Context;
import com.vungle.warren.Vungle;
import java.util.concurrent.atomic.AtomicReference;

public class x {
    /** The SDK's app context. */
    public final AtomicReference<Context> c = new AtomicReference<>(Vungle.appContext());
}
