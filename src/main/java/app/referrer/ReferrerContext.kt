/*
 * Wraps a Context to expose private preferences and the key that ReferrerStateListener uses to
 * record a finished install referrer check.
 */
package app.referrer

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences

class ReferrerContext(context: Context) : ContextWrapper(context) {

    val prefs: SharedPreferences? = getSharedPreferences("", Context.MODE_PRIVATE)
    val checkedKey = "checkedInstallReferrer"
}
