package app.webbridge;

/**
 * Settings passed to the web controller when it is created.
 */
public class ControllerSettings {

}
