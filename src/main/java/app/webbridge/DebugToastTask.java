/*
 * Shows a long toast reading "tag : message" on the controller's current activity context, but
 * only when the controller's debug mode equals 3; any other mode does nothing.
 */
package app.webbridge;

import android.widget.Toast;

import com.ironsource.sdk.controller.WebController;

public class DebugToastTask implements Runnable {

    public final WebController controller;
    public final String tag;
    public final String message;

    public DebugToastTask(WebController controller, String tag, String message) {
        this.controller = controller;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void run() {
        if (controller.getDebugMode() == 3) {
            String msg = tag + " : " + message;
            Toast.makeText(controller.getCurrentActivityContext(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
