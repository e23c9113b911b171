package com.dorlevan.baseapp.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import ads.core.AdBuilder
import ads.manager.AdSlotManager
import ads.manager.LoadCompletionTask
import ads.mopub.MoPubAdFactory
import ads.startapp.StartAppAdFactory
import ads.unity.adapter.UnityAdProvider
import ads.vungle.VungleNetwork
import app.ads.AppConfig
import app.ads.admob.AdMobProvider
import app.ads.ironsource.IronSourceNetwork
import app.binding.LoadingBindingBase
import app.cache.annotation.SetLayout
import app.cache.base.BaseActivity
import app.referrer.AppViewModel
import app.referrer.AuthResultListener
import app.referrer.ReferrerContext
import app.referrer.ReferrerStateListener
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.auth.FirebaseAuth
import com.jsmobile.animatronics.R
import com.dorlevan.baseapp.common.admanager.AdNetworkType
import com.dorlevan.baseapp.common.admanager.interfaces.NetworkSetupCallback
import com.dorlevan.baseapp.data.AppCache
import java.util.Timer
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
        splash = DataBindingUtil.inflate(layoutInflater, R.layout.splash_fragment, findViewById(android.R.id.content), true)

        appViewModel.itemLiveData.observe(this) {
            if (AdSlotManager.config == null) setupAds(it)
            showHome()
        }
        if (savedInstanceState == null) {
            AppCache.rateCount = (AppCache.rateCount ?: 0) + 1
            checkInstallReferrer()
            FirebaseAuth.getInstance().signInAnonymously()
                .addOnCompleteListener(AuthResultListener { appViewModel.loadApp() })
        }
    }

    /**
     * Reads the install referrer once per install; ReferrerStateListener marks it checked.
     */
    private fun checkInstallReferrer() {
        if (referrerContext.prefs?.getBoolean(referrerContext.checkedKey, false) != true) {
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(ReferrerStateListener(referrerContext, referrerClient))
        }
    }

    /**
     * Makes one factory per configured network, starts each, and sets booleanLiveData once every
     * network has reported; with no networks that happens at once.
     */
    private fun setupAds(app: AppConfig?) {
        val config = AdSlotManager.AdConfig2(this)
        app?.ads?.also { ads ->
            config.interstitialLimit = ads.interstitial_first ?: config.interstitialLimit
            config.interstitialLimitAlt = ads.interstitial_frequency ?: config.interstitialLimitAlt
            config.nativeStart = ads.native_first ?: config.nativeStart
            config.nativeInterval = ads.native_frequency ?: config.nativeInterval
            ads.networks?.filter { it.deleted != true }?.forEach { network ->
                val builder: AdBuilder = when (network.type) {
                    AdNetworkType.ADMOB.toString() -> AdMobProvider.AdMobBuilder().apply { appId = network.appId }
                    AdNetworkType.MOPUB.toString() -> MoPubAdFactory.Builder()
                    AdNetworkType.IRONSOURCE.toString() -> IronSourceNetwork.Builder().apply { appKey = network.appId }
                    AdNetworkType.UNITY.toString() -> UnityAdProvider.Builder().apply { gameId = network.appId }
                    AdNetworkType.VUNGLE.toString() -> VungleNetwork.VungleBuilder().apply { appId = network.appId }
                    AdNetworkType.STARTAPP.toString() -> StartAppAdFactory.Builder().apply { appId = network.appId }
                    else -> return@forEach
                }
                builder.bannerUnitId = network.bannerId
                builder.interstitialUnitId = network.interstitialId
                builder.rewardedUnitId = network.rewardedId
                builder.nativeUnitId = network.nativeId
                config.items.add(builder.setPriority(network.priority).build())
            }
        }
        config.onLoaded = { appViewModel.booleanLiveData.value = true }
        AdSlotManager.config = config
        config.items.forEach { it.initialize(this, NetworkSetupCallback(it, this)) }
        Timer(true).schedule(LoadCompletionTask(config.onLoaded!!, config), 0, 500)
    }

    /**
     * Removes the splash and lets the nav host show its start screen.
     */
    private fun showHome() {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            supportFragmentManager.beginTransaction().setMaxLifecycle(it, Lifecycle.State.RESUMED).commitNow()
        }
        splash?.root?.let { (it.parent as? ViewGroup)?.removeView(it) }
        splash = null
    }
}
