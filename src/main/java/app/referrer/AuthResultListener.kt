package app.referrer

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.dorlevan.baseapp.data.AppCache

class AuthResultListener(private val callback: () -> Unit) : OnCompleteListener<AuthResult> {

    override fun onComplete(it: Task<AuthResult>) {
        // A failed sign-in goes on without a token; getIdToken(false) returns the cached token.
        val firebaseUser = if (it.isSuccessful) it.result?.user else null
        // The callback runs whether or not a token was obtained.
        firebaseUser?.getIdToken(false)?.addOnCompleteListener(TokenResultListener(callback)) ?: callback()
    }
}
