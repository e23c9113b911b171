// Stand-in for the IronSource SDK's error (obfuscated name kept): only the members this app calls.
package c.h.d.i1;

public class b {
    public final int code;
    public final String message;

    public b(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "errorCode:" + code + ", errorMessage:" + message;
    }
}
