// Stand-in for the Vungle SDK's placement record (obfuscated name kept): only the members this app calls.
package c.l.a.c1;

public class g_2 {
    public final String id;
    /** Banner refresh time in seconds; 0 means no refresh. */
    public int e;

    public g_2(String id) {
        this.id = id;
    }
}
