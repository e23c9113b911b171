// Stand-in for a play-services internal (wraps a local object as a RemoteObject): only the members ads/mediation/client uses.
package wrapper;

public final class RemoteObjectWrapper extends RemoteObject.Stub {

    private final Object wrapped;

    public RemoteObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** The wrapped object, or null when the RemoteObject is not a wrapper. */
    public static Object unwrap(RemoteObject remote) {
        return remote instanceof RemoteObjectWrapper ? ((RemoteObjectWrapper) remote).wrapped : null;
    }
}
