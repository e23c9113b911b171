package app.listeners.callbacks;

/**
 * Marker interface for the controller's product listeners.
 */
public interface AdHolder {

}
