// Stand-in for a play-services measurement internal (the measurement proxy binder): only the members ads/mediation/client uses.
package ads.mediation.client;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import wrapper.RemoteObject;

public abstract class MeasurementProxyStub extends Binder {

    public abstract String fetchInstanceId() throws RemoteException;

    public abstract String getAppId() throws RemoteException;

    public abstract String fetchScreenName() throws RemoteException;

    public abstract void logEvent(String eventName, String origin, Bundle params) throws RemoteException;

    public abstract void beginExposure(String key) throws RemoteException;

    public abstract void setScreen(RemoteObject context, String eventName, String origin) throws RemoteException;

    public abstract void endExposure(String key) throws RemoteException;

    public abstract long nextEventId() throws RemoteException;

    public abstract String fetchScreenClass() throws RemoteException;

    public abstract String fetchOrigin() throws RemoteException;
}
