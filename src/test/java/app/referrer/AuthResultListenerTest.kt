/*
 * Checks that a failed sign-in or token request still calls the start callback and leaves no
 * access token.
 */
package app.referrer

import com.dorlevan.baseapp.AppTest
import com.dorlevan.baseapp.data.AppCache
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GetTokenResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AuthResultListenerTest : AppTest() {

    /** A failed sign-in or token request still runs the start's callback, without a token. */
    @Test
    fun failedSignInGoesOn() {
        var calls = 0
        AuthResultListener { calls++ }.onComplete(Tasks.forException<AuthResult>(Exception("offline")))
        assertEquals(1, calls)
        assertNull(AppCache.accessToken)

        // A stale token is set first, so the later null shows that a failed token request clears
        // it rather than simply never setting it.
        AppCache.accessToken = "old"
        TokenResultListener { calls++ }.onComplete(Tasks.forException<GetTokenResult>(Exception("offline")))
        assertEquals(2, calls)
        assertNull(AppCache.accessToken)
    }
}
