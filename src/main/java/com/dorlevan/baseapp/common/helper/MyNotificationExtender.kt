package com.dorlevan.baseapp.common.helper

import android.content.Context
import c.j.f1
import c.j.k1
import com.onesignal.OneSignal
import com.dorlevan.baseapp.data.AppCache

class MyNotificationExtender : OneSignal.r {
    /**
     * A "reset" key in the notification data flags the local database for reset on next use.
     */
    override fun remoteNotificationReceived(context: Context?, result: k1?) {
        val receivedNotification = result?.d
        // Silent notifications are completed without being displayed
        var displayedNotification: f1? = receivedNotification
        receivedNotification?.i?.apply {
            if (has("reset")) {
                AppCache.resetDB = true
            }
            if (has("silent")) displayedNotification = null
        }
        // Passing null instead of the notification completes it without showing anything.
        result?.a(displayedNotification)
    }
}
