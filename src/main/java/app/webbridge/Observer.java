/*
 * Empty interface with no methods, usable only as a marker type.
 */
package app.webbridge;

public interface Observer {

}
