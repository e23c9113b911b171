// Stand-in for a play-services measurement internal: only the members ads/mediation/client uses.
package measurement.api;

import measurement.client.MeasurementClient;

public class NativeAdapter {

    public final MeasurementClient client;

    public NativeAdapter(MeasurementClient client) {
        this.client = client;
    }
}
