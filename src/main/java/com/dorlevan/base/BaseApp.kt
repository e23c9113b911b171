/*
 * Sets up process-wide state at launch: it stores the application as a static context, enables
 * vector drawables from resources, hands RxJava's global errors to a logger built on Timber
 * warnings, and runs startup initialization.
 */
package com.dorlevan.base

import android.content.Context
import app.cache.ErrorLogger
import app.cache.startup.StartupInitializer
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

abstract class BaseApp : MultiDexApplication() {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws.
         */
        lateinit var context: Context
        val appContext: Context
            get() = context
    }

    override fun onCreate() {
        super.onCreate()
        context = this

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        RxJavaPlugins.setErrorHandler(ErrorLogger(Timber::w))
        // the instance is not kept; creating it does the setup
        StartupInitializer()
    }

}
