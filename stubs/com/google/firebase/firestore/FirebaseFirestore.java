// Stand-in for Firebase Firestore: only the members this app calls.
// A small in-memory store: the "server" holds the documents of the classpath resource
// seed/firestore.json (loaded at first use); the local cache holds what server reads returned,
// as a client with persistence does.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    /** Maps stored fields onto model classes; dates travel as epoch milliseconds. */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();

    private static FirebaseFirestore instance;

    /** Documents by path, e.g. "apps/v4/list/x", as the server holds them. */
    private final Map<String, Map<String, Object>> server = new TreeMap<>();
    /** Documents by path that server reads have returned. */
    private final Map<String, Map<String, Object>> cache = new TreeMap<>();
    private FirebaseFirestoreSettings settings;
    private boolean online = true;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.load("seed/firestore.json");
        }
        return instance;
    }

    /** Sets the settings. */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // Takes effect at any time; Firestore throws IllegalStateException once the instance has
        // been used.
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Takes the client offline: server reads then fail, as without a connection. */
    public synchronized Task<Void> disableNetwork() {
        online = false;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> enableNetwork() {
        online = true;
        return Tasks.forResult(null);
    }

    synchronized boolean online() {
        return online;
    }

    /** Empties the local cache. */
    public synchronized void clearPersistence() {
        // Works at any time; Firestore's fails while the instance is running, before terminate.
        cache.clear();
    }

    /** The documents directly in a collection, by id, from the server or the cache. */
    synchronized List<DocumentSnapshot> documents(String collection, Source source) {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : (source == Source.CACHE ? cache : server).entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(collection + "/") && path.indexOf('/', collection.length() + 1) < 0) {
                result.add(new DocumentSnapshot(path, entry.getValue()));
            }
        }
        return result;
    }

    synchronized Map<String, Object> document(String path, Source source) {
        return (source == Source.CACHE ? cache : server).get(path);
    }

    /** Keeps a document read from the server in the cache, unless persistence is off. */
    synchronized void remember(DocumentSnapshot snapshot) {
        if (settings != null && !settings.isPersistenceEnabled()) return;
        if (snapshot.exists()) cache.put(snapshot.path, snapshot.data);
        else cache.remove(snapshot.path);
    }

    /** A local write goes to the cache and the server. */
    synchronized void write(String path, Map<String, Object> data) {
        // Offline writes reach the server at once; Firestore queues them until the network
        // returns.
        server.put(path, data);
        remember(new DocumentSnapshot(path, data));
    }

    @SuppressWarnings("unchecked")
    private void load(String resource) {
        Map<String, Object> documents = GSON.fromJson(new InputStreamReader(
                FirebaseFirestore.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8), Map.class);
        for (Map.Entry<String, Object> entry : documents.entrySet()) {
            server.put(entry.getKey(), (Map<String, Object>) value(entry.getValue()));
        }
    }

    /** Seed values as Firestore keeps them: whole numbers as Long, {"$date": ISO-8601} as Date. */
    @SuppressWarnings("unchecked")
    private static Object value(Object json) {
        if (json instanceof Double && (Double) json == Math.rint((Double) json)) return ((Double) json).longValue();
        if (json instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) json) list.add(value(item));
            return list;
        }
        if (json instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) json;
            if (map.size() == 1 && map.get("$date") instanceof String) return Date.from(Instant.parse((String) map.get("$date")));
            Map<String, Object> fields = new HashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) fields.put(entry.getKey(), value(entry.getValue()));
            return fields;
        }
        return json;
    }
}
