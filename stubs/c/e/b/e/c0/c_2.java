// Stand-in for an SDK-internal check the IronSource adapter calls (obfuscated name kept): only the member this app calls.
package c.e.b.e.c0;

public class c_2 {
    /** Whether the Kotlin standard library is on the class path. */
    public static boolean R0() {
        try {
            Class.forName("kotlin.Unit");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
