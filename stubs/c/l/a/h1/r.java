// Stand-in for the Vungle SDK's timeout provider (obfuscated name kept): only the members this app calls.
package c.l.a.h1;

public class r {
    /** How long a blocking SDK call may wait, in milliseconds. */
    public long a() {
        return 2000L;
    }
}
