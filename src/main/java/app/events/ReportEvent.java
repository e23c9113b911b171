package app.events;

/**
 * Controller life-cycle events that EventReporter sends.
 */
public enum ReportEvent {
    /**
     * Constants are logged by name, so renaming one changes the log text.
     */
    CONTROLLER_SETUP, CONTROLLER_FAILED, CONTROLLER_LOAD_FAILED, CONTROLLER_READY, LOAD_AD
}
