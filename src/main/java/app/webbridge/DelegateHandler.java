package app.webbridge;

/**
 * One of the handlers the web controller is wired with.
 */
public class DelegateHandler {

    /**
     * There is no constructor, so this starts null until set from outside.
     */
    public ControllerDelegate delegate;
}
