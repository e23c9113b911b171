/*
 * Serves remote measurement calls by passing them on to the MeasurementClient held by a
 * NativeAdapter. Lookups that return a value build a BlockingResult, queue a fetch task on the
 * client's executor, and block the binder thread until the task reports back or the wait ends.
 * Exposure and screen calls queue a task and return at once without waiting. The app id, event id
 * and event logging calls go to the client directly on the calling thread.
 */
package ads.mediation.client;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import measurement.api.NativeAdapter;
import measurement.client.BeginExposureTask;
import measurement.client.BlockingResult;
import measurement.client.EndExposureTask;
import measurement.client.FetchInstanceIdTask;
import measurement.client.FetchOriginTask;
import measurement.client.FetchScreenClassTask;
import measurement.client.FetchScreenNameTask;
import measurement.client.MeasurementClient;
import measurement.client.SetScreenTask;
import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

public final class NativeAdWrapper extends MeasurementProxyStub {
	/**
	 * Set once in the constructor; every method reads adapter.client again on each call instead of
	 * caching the client.
	 */
	public final NativeAdapter adapter;
	
    public NativeAdWrapper(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final String fetchInstanceId() throws RemoteException {
        MeasurementClient client = this.adapter.client;
        // Each call makes a fresh BlockingResult, so concurrent lookups never share a result slot.
        BlockingResult result = new BlockingResult();
        FetchInstanceIdTask task = new FetchInstanceIdTask(client, result);
        client.executor.execute(task);
        // Waits at most the given milliseconds for the task to report back.
        return result.awaitString(50L);
    }

    @Override
    public final String getAppId() throws RemoteException {
        return this.adapter.client.appId;
    }

    @Override
    public final String fetchScreenName() throws RemoteException {
        MeasurementClient client = this.adapter.client;
        BlockingResult result = new BlockingResult();
        FetchScreenNameTask task = new FetchScreenNameTask(client, result);
        client.executor.execute(task);
        // Same queue-and-wait pattern as fetchInstanceId, but with a 500 ms limit, ten times the
        // instance id wait.
        return result.awaitString(500L);
    }

    @Override
    public final void logEvent(String eventName, String origin, Bundle params) throws RemoteException {
        // Logged directly on the binder thread rather than through the executor; the two flags and
        // the trailing null are passed as fixed values.
        this.adapter.client.logEvent(eventName, origin, params, true, true, null);
    }

    @Override
    public final void beginExposure(String key) throws RemoteException {
        MeasurementClient client = this.adapter.client;
        BeginExposureTask task = new BeginExposureTask(client, key);
        // Queued without a result object, so the caller gets no confirmation that the task ran.
        client.executor.execute(task);
    }

    @Override
    public final void setScreen(RemoteObject context, String eventName, String origin) throws RemoteException {
        NativeAdapter adapter = this.adapter;
        // A null context yields a null activity; a non-null one must unwrap to an Activity, or the
        // cast throws ClassCastException.
        Activity activity = context != null ? (Activity) RemoteObjectWrapper.unwrap(context) : null;
        MeasurementClient client = adapter.client;
        SetScreenTask task = new SetScreenTask(client, activity, eventName, origin);
        client.executor.execute(task);
    }

    @Override
    public final void endExposure(String key) throws RemoteException {
        MeasurementClient client = this.adapter.client;
        EndExposureTask task = new EndExposureTask(client, key);
        client.executor.execute(task);
    }

    @Override
    public final long nextEventId() throws RemoteException {
        return this.adapter.client.nextEventId();
    }

    @Override
    public final String fetchScreenClass() throws RemoteException {
        MeasurementClient client = this.adapter.client;
        BlockingResult result = new BlockingResult();
        FetchScreenClassTask task = new FetchScreenClassTask(client, result);
        client.executor.execute(task);
        return result.awaitString(500L);
    }

    @Override
    public final String fetchOrigin() throws RemoteException {
        MeasurementClient client = this.adapter.client;
        BlockingResult result = new BlockingResult();
        FetchOriginTask task = new FetchOriginTask(client, result);
        client.executor.execute(task);
        return result.awaitString(500L);
    }
}
