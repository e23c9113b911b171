// Stand-in for Firebase Firestore's document reference: only the members this app calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String id) {
        return new CollectionReference(firestore, path + "/" + id);
    }

    /** A cache read of a document the cache does not hold fails, as offline. */
    public Task<DocumentSnapshot> get(Source source) {
        // Server reads ignore disableNetwork here; Firestore fails them offline or uses cache.
        DocumentSnapshot snapshot = new DocumentSnapshot(path, firestore.document(path, source));
        if (source == Source.CACHE) {
            return snapshot.exists() ? Tasks.forResult(snapshot)
                    : Tasks.forException(new IllegalStateException("Failed to get document from cache."));
        }
        firestore.remember(snapshot);
        return Tasks.forResult(snapshot);
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
