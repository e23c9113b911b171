package app.cache.startup

import timber.log.Timber

/**
 * Plants the debug tree that the app's Timber logging goes through; creating it does the setup.
 */
class StartupInitializer {
    /**
     * Each instance plants another tree, so two instances log every line twice.
     */
    init {
        Timber.plant(Timber.DebugTree())
    }
}
