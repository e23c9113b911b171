package com.dorlevan.base.extensions

import android.content.Context
import app.cache.AppRequestManager
import com.bumptech.glide.Glide

/**
 * The app's Glide entry: its request managers are AppRequestManagers (see GeneratedAppGlideModuleImpl).
 */
object GlideApp {
    /**
     * The cast throws ClassCastException if Glide returns any other kind of request manager.
     */
    @JvmStatic
    fun with(context: Context): AppRequestManager = Glide.with(context) as AppRequestManager
}
