// Stand-in for a play-services measurement internal (the measurement client): only the members ads/mediation/client uses.
package measurement.client;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class MeasurementClient {

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final String appId;
    public String instanceId;
    public String origin;
    public String screenName;
    public String screenClass;
    private final AtomicLong eventId = new AtomicLong();

    public MeasurementClient(String appId) {
        this.appId = appId;
    }

    public void logEvent(String name, String origin, Bundle params, boolean a, boolean b, Long timestamp) {
        Log.d("MeasurementClient", origin + " " + name + " " + params);
    }

    public long nextEventId() {
        return eventId.incrementAndGet();
    }
}
