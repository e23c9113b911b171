// Stand-in for Firebase Auth's user: only the members this app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseUser {
    private final String uid;
    private String token;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** The ID token; a new one at the first call or when forceRefresh. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Never expires here, unlike real tokens.
        if (token == null || forceRefresh) token = UUID.randomUUID().toString();
        return Tasks.forResult(new GetTokenResult(token));
    }
}
