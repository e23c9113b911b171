/*
 * On run, hands its stored map unchanged to the host's current web controller.
 */
package app.webbridge;

import java.util.Map;

public class MapTask implements Runnable {

    public final ControllerHost owner;
    public final Map map;

    public MapTask(ControllerHost owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void run() {
        owner.webController.h(map);
    }
}
