package app.network;

/**
 * Parameters handed to the controller's device-params handler.
 */
public class ControllerParams {

}
