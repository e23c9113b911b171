/*
 * Declares no methods; ControllerHost implements it purely as a type.
 */
package app.webbridge;

public interface Listener {

}
