// Stand-in for the IronSource SDK's placement (obfuscated name kept): only the members this app calls.
package c.h.d.j1;

public class l_2 {
    /** Placement name. */
    public final String b;

    public l_2(String name) {
        this.b = name;
    }
}
