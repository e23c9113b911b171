// Stand-in for the IronSource SDK's event record (obfuscated name kept): only the members this app calls.
package c.h.c;

import org.json.JSONObject;

public class b {
    public final int id;
    public final JSONObject data;

    public b(int id, JSONObject data) {
        this.id = id;
        this.data = data;
    }
}
