/*
 * Each method's argument types pair it with one callback interface (ControllerCallback,
 * LoadCallback, OfferCallback) or with an AdEventListener, so an implementation overrides only the
 * calls it serves. FailedController overrides none of them, so every command sent to it is
 * dropped.
 */
package app.webbridge;

import org.json.JSONObject;

import java.util.Map;

import app.data.AdData;
import app.listeners.AdEventListener;
import app.listeners.callbacks.ControllerCallback;
import app.listeners.callbacks.LoadCallback;
import app.listeners.callbacks.OfferCallback;

/**
 * The commands ControllerHost and its tasks send to the current controller. Each does nothing
 * unless the controller overrides it.
 */
public interface ControllerDelegate {

    /**
     * The default bodies never invoke the callbacks passed in, so a caller gets no reply through
     * them unless the controller overrides the method.
     */
    default void c(String key, ControllerCallback callback) { }

    default void d(String name, String placement, Map params, AdEventListener listener) { }

    default void e(String type, String containerId, AdData adData, ControllerCallback callback) { }

    default void f(AdData adData, Map params, ControllerCallback callback) { }

    default void h(Map map) { }

    default void i(JSONObject json, LoadCallback callback) { }

    default void j(String name, String placement, AdData adData, LoadCallback callback) { }

    default void k(JSONObject json, ControllerCallback callback) { }

    default void l(AdData adData, Map params, ControllerCallback callback) { }

    default void m(JSONObject json, OfferCallback callback) { }

    default void n(String name, String placement, AdEventListener listener) { }

    default void o() { }

    default void r(JSONObject json) { }

    default void s(String name, String placement, AdData adData, OfferCallback callback) { }

    default void destroy() { }
}
