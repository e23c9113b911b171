package app.listeners;

/**
 * Told when the offer wall or its credits fail to initialise.
 */
public interface AdEventListener {

    void onOfferwallInitFail(String message);

    /**
     * Each callback receives only the failure message, with no error code.
     */
    void onGetOWCreditsFailed(String message);
}
