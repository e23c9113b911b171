package com.dorlevan.baseapp.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import ads.manager.AdSlotManager
import app.binding.LoadingBindingBase
import app.cache.annotation.SetLayout
import app.cache.base.BaseActivity
import app.referrer.AppViewModel
import app.referrer.AuthResultListener
import app.referrer.ReferrerContext
import app.referrer.ReferrerStateListener
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.jsmobile.animatronics.R
import com.dorlevan.baseapp.data.AppCache
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Launcher: shows the splash while it signs in and loads the app config, sets up the ad networks
 * the config names, then lets the nav host show MainFragment.
 */
@SetLayout(value = R.layout.main_activity)
class MainActivity : BaseActivity() {

    private val appViewModel: AppViewModel by viewModel()
    private val referrerContext: ReferrerContext by inject()
    private var splash: LoadingBindingBase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // MainFragment builds its tabs from AppCache.currentApp, so the nav host stays below the
        // splash until the config is loaded.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            supportFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.CREATED).commitNow()
        }
        // Attached on top of the activity layout, so it covers the held-back nav host until
        // showHome removes it.
        splash = DataBindingUtil.inflate(layoutInflater, R.layout.splash_fragment, findViewById(android.R.id.content), true)

        appViewModel.appConfigLiveData.observe(this) {
            // Setup is skipped once AdSlotManager.config is set, so a config delivered again or a
            // re-created activity does not set the networks up twice.
            if (AdSlotManager.config == null) AdSlotManager.setup(this, it) { appViewModel.adsReadyLiveData.value = true }
            showHome()
        }
        // Runs only on a fresh start. After re-creation, the ViewModel survives and its LiveData
        // hands any loaded config to the new observer.
        if (savedInstanceState == null) {
            // The reset happens before sign-in, so loadApp reads from a cleared cache.
            if (AppCache.resetDB == true) resetData()
            // Counts launches, with a missing count read as 0.
            AppCache.rateCount = (AppCache.rateCount ?: 0) + 1
            checkInstallReferrer()
            // AuthResultListener calls loadApp after a failed sign-in too, so the splash does not
            // wait for the network.
            FirebaseAuth.getInstance().signInAnonymously()
                .addOnCompleteListener(AuthResultListener { appViewModel.loadApp() })
        }
    }

    /**
     * Reads the install referrer once per install; ReferrerStateListener marks it checked.
     */
    private fun checkInstallReferrer() {
        // Missing prefs read as not checked, so the referrer is read.
        if (referrerContext.prefs?.getBoolean(referrerContext.checkedKey, false) != true) {
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(ReferrerStateListener(referrerContext, referrerClient))
        }
    }

    /**
     * A push asked for a reset: drops the local Firestore cache and the time marks of the data
     * layer, so the lists are read anew from the server.
     */
    private fun resetData() {
        FirebaseFirestore.getInstance().clearPersistence()
        val prefs = getSharedPreferences("prefStorageUtil", MODE_PRIVATE)
        // Only keys starting with "timestamp" are removed. The rest of the preferences stay.
        prefs.edit().apply { prefs.all.keys.filter { it.startsWith("timestamp") }.forEach { remove(it) } }.apply()
        AppCache.resetDB = false
    }

    /**
     * Removes the splash and lets the nav host show its start screen.
     */
    private fun showHome() {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            // RESUMED lets the nav host start its first screen now that the config has arrived.
            supportFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.RESUMED).commitNow()
        }
        // The splash is removed only once. Later config deliveries find it null.
        splash?.root?.let { (it.parent as? ViewGroup)?.removeView(it) }
        splash = null
    }
}
