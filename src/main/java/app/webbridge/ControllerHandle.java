/*
 * Keeps a reference to a WebController.k_2 instance alongside a fixed one-letter tag constant.
 */
package app.webbridge;

import com.ironsource.sdk.controller.WebController;

public class ControllerHandle {

    public static final String TAG = "e";

    public final WebController.k_2 controller;

    public ControllerHandle(WebController.k_2 controller) {
        this.controller = controller;
    }

}
