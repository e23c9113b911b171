/*
 * Intercepts each OneSignal remote notification before it is displayed. A "reset" key in its
 * additional data flags the app cache for a database reset. A "silent" key completes the event
 * with null. Otherwise the notification is passed on unchanged.
 */
package com.dorlevan.baseapp.common.helper

import android.content.Context
import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.dorlevan.baseapp.data.AppCache

class MyNotificationExtender : OneSignal.OSRemoteNotificationReceivedHandler {
    override fun remoteNotificationReceived(context: Context?, result: OSNotificationReceivedEvent?) {
        val receivedNotification = result?.notification
        // Silent notifications are completed without being displayed
        var displayedNotification: OSNotification? = receivedNotification
        receivedNotification?.additionalData?.apply {
            if (has("reset")) {
                // Goes through the AppCache setter, which also writes the flag to preferences, so
                // it survives a restart.
                AppCache.resetDB = true
            }
            if (has("silent")) displayedNotification = null
        }
        // With a null result or event, nothing is completed here.
        result?.complete(displayedNotification)
    }
}
