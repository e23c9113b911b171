// Stand-in for the florent37 runtime-permission library (Kotlin API): only the members this app calls.
package com.github.florent37.runtimepermission.kotlin

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks for the permissions not granted yet; acceptedblock runs once all are granted. */
fun Fragment.askPermission(vararg permissions: String, acceptedblock: (PermissionResult) -> Unit): KotlinRuntimePermission =
    KotlinRuntimePermission(requireActivity(), permissions.toList()).onAccepted(acceptedblock).ask()

class KotlinRuntimePermission(val activity: FragmentActivity, val permissions: List<String>) {
    private val acceptedBlocks = mutableListOf<(PermissionResult) -> Unit>()
    private val declinedBlocks = mutableListOf<(PermissionResult) -> Unit>()
    private var missing = emptyList<String>()

    fun onAccepted(block: (PermissionResult) -> Unit): KotlinRuntimePermission = apply { acceptedBlocks.add(block) }

    fun onDeclined(block: (PermissionResult) -> Unit): KotlinRuntimePermission = apply { declinedBlocks.add(block) }

    fun ask(): KotlinRuntimePermission {
        missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            deliver(emptyList())
        } else {
            // An invisible fragment asks and receives the answer.
            val fragment = PermissionFragment().also { it.request = this }
            activity.supportFragmentManager.beginTransaction().add(fragment, "runtime_permission").commitNowAllowingStateLoss()
            @Suppress("DEPRECATION")
            fragment.requestPermissions(missing.toTypedArray(), 1)
        }
        return this
    }

    internal fun onResult(asked: Array<out String>, grantResults: IntArray) {
        deliver(missing.filter {
            val i = asked.indexOf(it)
            i < 0 || grantResults[i] != PackageManager.PERMISSION_GRANTED
        })
    }

    private fun deliver(denied: List<String>) {
        val foreverDenied = denied.filterNot { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        val result = PermissionResult(activity, permissions - denied, denied - foreverDenied, foreverDenied)
        (if (denied.isEmpty()) acceptedBlocks else declinedBlocks).forEach { it(result) }
    }
}

class PermissionResult(
    val activity: FragmentActivity,
    val accepted: List<String>,
    val denied: List<String>,
    val foreverDenied: List<String>
) {
    fun hasForeverDenied(): Boolean = foreverDenied.isNotEmpty()

    /** Opens this app's page in the system settings. */
    fun goToSettings() {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}

class PermissionFragment : Fragment() {
    internal var request: KotlinRuntimePermission? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        request?.onResult(permissions, grantResults)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
