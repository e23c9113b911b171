/*
 * Stores the Firebase ID token in AppCache.accessToken and then always runs the callback.
 */
package app.referrer

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import com.dorlevan.baseapp.data.AppCache

class TokenResultListener(private val callback: () -> Unit) : OnCompleteListener<GetTokenResult> {

    override fun onComplete(it: Task<GetTokenResult>) {
        // A failed task sets the token to null, which clears any earlier value.
        AppCache.accessToken = if (it.isSuccessful) it.result?.token else null
        callback()
    }
}
