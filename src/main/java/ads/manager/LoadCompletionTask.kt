/*
 * Polled every 200 ms by the timer in setup until each AdConfig entry's initialized is non-null,
 * then runs onComplete on the main thread.
 */
package ads.manager

import android.os.Handler
import android.os.Looper

import ads.manager.AdSlotManager.AdConfig

import java.util.TimerTask

class LoadCompletionTask(val onComplete: () -> Unit, val manager: AdConfig) : TimerTask() {
    override fun run() {
        // Finished once every configured entry has its value set
        val loaded = manager.items.all { it.initialized != null }
        if (loaded) {
            // Stops the polling so that onComplete fires only once.
            cancel()
            Handler(Looper.getMainLooper()).post { onComplete.invoke() }
        }
    }
}
