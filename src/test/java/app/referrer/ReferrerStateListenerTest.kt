/*
 * Fakes a Play Store with a working install-referrer service and checks that one app launch turns
 * the referrer into an analytics event and push tags, then records that the referrer was checked.
 */
package app.referrer

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorlevan.baseapp.AppTest
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ReferrerStateListenerTest : AppTest() {

    /**
     * A Play Store whose referrer service answers: the launch reads the referrer through the real
     * InstallReferrerClient, logs its key=value pairs and sends them as tags, then marks it checked.
     */
    @Test
    fun referrerBecomesEventAndTags() {
        val app = RuntimeEnvironment.getApplication()
        // Installs the store package, declares its referrer service with the bind action, and
        // binds that service to the stub below, so the real InstallReferrerClient can connect to
        // it.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store.packageName
            versionCode = 90000000
            applicationInfo = ApplicationInfo().apply { packageName = store.packageName }
        })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            // The referrer mixes two key=value pairs, a bare key and a value that itself holds
            // "=", so the test can see which of these survive.
            override fun c(request: Bundle) = bundleOf("install_referrer" to "utm_source=news&utm_campaign=spring&flag&a=b=c")
        })

        startApp()

        val event = FirebaseAnalytics.events.single { it.first == "install_referrer" }.second
        // Only the two utm pairs and the app key come through; the bare "flag" and "a=b=c" are
        // dropped from both the event and the tags.
        assertEquals(setOf("utm_source", "utm_campaign", "app_key"), event.keySet())
        assertEquals("spring", event.getString("utm_campaign"))
        assertEquals("news", OneSignal.tags.getString("utm_source"))
        assertFalse(OneSignal.tags.has("flag") || OneSignal.tags.has("a"))
        // A new ReferrerContext reads the same preferences, so the checked flag has been persisted
        // and a later launch's checkInstallReferrer skips the read.
        val referrerContext = ReferrerContext(app)
        assertTrue(referrerContext.prefs!!.getBoolean(referrerContext.checkedKey, false))
    }
}
