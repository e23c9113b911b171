/*
 * Starts the whole app under Robolectric and checks what launch leaves behind: the seed config in
 * AppCache and MainFragment as the nav destination with its five tabs. It also checks that the
 * splash view is gone, the rate counter is at one and the Firebase ID token is stored as the
 * access token. Last, it waits for the ads-ready flag of AppViewModel, set once every ad network
 * has reported.
 */
package com.dorlevan.baseapp.ui

import androidx.navigation.fragment.NavHostFragment
import app.referrer.AppViewModel
import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.data.AppCache
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.jsmobile.animatronics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainActivityTest : AppTest() {

    /** Launch: signs in, loads the seed config, counts the launch, sets up the ad networks and shows MainFragment. */
    @Test
    fun startShowsHomeWithSeedConfig() {
        val activity = startApp()

        assertEquals("Animatronics", AppCache.currentApp?.appName)
        assertEquals("v2", AppCache.currentApp?.itemVersion)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mainFragment, navHost.navController.currentDestination?.id)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf("Latest", "Random", "Categories", "Collections", "Favorites"),
                (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() })
        assertNull("splash removed", activity.findViewById(R.id.loading_progress))

        assertEquals(1, AppCache.rateCount)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals(user.getIdToken(false).result?.token, AppCache.accessToken)

        // The ad networks report from their own threads; the flag is set once all have.
        val viewModel = activity.getViewModel<AppViewModel>()
        // Polls up to 20 times, 250 ms apart (about five seconds), idling the main looper so
        // updates posted from other threads land.
        repeat(20) { if (viewModel.adsReadyLiveData.value != true) { Thread.sleep(250); idle(1) } }
        assertEquals(true, viewModel.adsReadyLiveData.value)
    }
}
