package com.dorlevan.base.extensions

import android.content.Context
import app.cache.AppRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode

/**
 * Hands out the app's request manager: one for the application, started at once and never
 * stopped, so its requests live as long as the process.
 */
object GlideApp {
    private var requestManager: AppRequestManager? = null

    @JvmStatic
    @Synchronized
    fun with(context: Context): AppRequestManager {
        return requestManager ?: AppRequestManager(
            Glide.get(context),
            ApplicationLifecycle,
            RequestManagerTreeNode { emptySet() },
            context.applicationContext
        ).also { requestManager = it }
    }

    private object ApplicationLifecycle : Lifecycle {
        override fun addListener(listener: LifecycleListener) {
            listener.onStart()
        }

        override fun removeListener(listener: LifecycleListener) {
        }
    }
}
