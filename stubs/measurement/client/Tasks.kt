// Stand-in for play-services measurement internals (the client's queued tasks): only the ones ads/mediation/client creates.
package measurement.client

import android.app.Activity
import android.os.Bundle

class FetchInstanceIdTask(private val client: MeasurementClient, private val result: BlockingResult) : Runnable {
    override fun run() = result.put(client.instanceId)
}

class FetchOriginTask(private val client: MeasurementClient, private val result: BlockingResult) : Runnable {
    override fun run() = result.put(client.origin)
}

class FetchScreenNameTask(private val client: MeasurementClient, private val result: BlockingResult) : Runnable {
    override fun run() = result.put(client.screenName)
}

class FetchScreenClassTask(private val client: MeasurementClient, private val result: BlockingResult) : Runnable {
    override fun run() = result.put(client.screenClass)
}

class SetScreenTask(
    private val client: MeasurementClient,
    private val activity: Activity?,
    private val screenName: String?,
    private val screenClass: String?
) : Runnable {
    override fun run() {
        client.screenName = screenName
        client.screenClass = screenClass ?: activity?.javaClass?.simpleName
    }
}

class BeginExposureTask(private val client: MeasurementClient, private val key: String) : Runnable {
    override fun run() = client.logEvent("exposure_begin", "app", Bundle().apply { putString("key", key) }, true, true, null)
}

class EndExposureTask(private val client: MeasurementClient, private val key: String) : Runnable {
    override fun run() = client.logEvent("exposure_end", "app", Bundle().apply { putString("key", key) }, true, true, null)
}
