/*
 * Handles the install referrer setup result. On success it parses the referrer string into a
 * key-value map and sends it as OneSignal tags and as an analytics event. It then marks the check
 * as done in the ReferrerContext prefs and closes the client. Other response codes leave the flag
 * unset and the connection open.
 */
package app.referrer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import app.analytics.AnalyticsHolder
import com.onesignal.OneSignal
import org.json.JSONObject
import timber.log.Timber

class ReferrerStateListener(
        private val referrerContext: ReferrerContext,
        private val referrerClient: InstallReferrerClient
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val map = hashMapOf<String, String?>()
                    // The referrer string is a list of key=value pairs joined by '&'
                    referrerClient.installReferrer.installReferrer?.split("&")?.forEach {
                        val keyValue = it.split("=")
                        // Pairs without exactly one '=' are dropped: from a=1&b&c=2=3 only a=1 is
                        // kept.
                        if (keyValue.size == 2) {
                            map.put(keyValue[0], keyValue[1])
                        }
                    }
                    if (map.isNotEmpty()) {
                        OneSignal.sendTags(JSONObject(map as Map<*, *>?), null)
                        AnalyticsHolder.logEvent("install_referrer", map)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // This runs after the try, so the flag is set even when parsing or sending threw.
                referrerContext.prefs?.edit()?.putBoolean(referrerContext.checkedKey, true)?.apply()
                referrerClient.endConnection()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
