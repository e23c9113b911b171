package app.referrer

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.dorlevan.baseapp.data.AppCache

class AuthResultListener(private val callback: () -> Unit) : OnCompleteListener<AuthResult> {

    override fun onComplete(it: Task<AuthResult>) {
        // A failed task is not checked first, so the cached token may end up null;
        // getIdToken(false) returns the cached token.
        AppCache.setAccessToken(it.result?.user?.let { firebaseUser ->
            firebaseUser.getIdToken(false)?.result?.token
        })
        // The callback runs whether or not a token was obtained.
        callback()
    }
}
