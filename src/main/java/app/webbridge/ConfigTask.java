/*
 * Runnable that, when executed, passes its stored JSON object to the host's current web
 * controller.
 */
package app.webbridge;

import org.json.JSONObject;

public class ConfigTask implements Runnable {

    public final ControllerHost owner;
    public final JSONObject json;

    public ConfigTask(ControllerHost owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        owner.webController.r(json);
    }
}
