// Stand-in for the IronSource SDK's banner size (obfuscated name kept): only the members this app calls.
package c.h.d;

public class o_2 {
    /** The standard 320x50 banner. */
    public static final o_2 f = new o_2(320, 50);

    public final int width;
    public final int height;

    public o_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
