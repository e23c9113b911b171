package app.webbridge;

/**
 * Stands in for the web controller after a failure; errorMessage holds the reason.
 */
public class FailedController implements ControllerDelegate {

    public final ControllerHost owner;
    /**
     * Null until set. Every command keeps its no-op default.
     */
    public String errorMessage;

    public FailedController(ControllerHost owner) {
        this.owner = owner;
    }
}
