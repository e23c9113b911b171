// Stand-in for Firebase Firestore's query: only the members this app calls.
// Filters and orders the documents of one collection, ordered by id unless orderBy says otherwise.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Predicate<DocumentSnapshot>> filters = new ArrayList<>();
    private Comparator<DocumentSnapshot> order = Comparator.comparing(DocumentSnapshot::getId);

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query with(Predicate<DocumentSnapshot> filter, Comparator<DocumentSnapshot> firstOrder) {
        Query query = new Query(firestore, path);
        query.filters.addAll(filters);
        query.filters.add(filter);
        query.order = firstOrder == null ? order : firstOrder.thenComparing(order);
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        return with(document -> compare(document.get(field), value) == 0, null);
    }

    public Query whereArrayContains(String field, Object value) {
        return with(document -> document.get(field) instanceof List
                && ((List<?>) document.get(field)).stream().anyMatch(item -> compare(item, value) == 0), null);
    }

    public Query whereGreaterThan(String field, Object value) {
        return with(document -> compare(document.get(field), value) > 0, null);
    }

    /** Documents without the field drop out, as in Firestore. */
    public Query orderBy(String field, Direction direction) {
        Comparator<DocumentSnapshot> comparator = (a, b) -> compare(a.get(field), b.get(field));
        return with(document -> document.get(field) != null,
                direction == Direction.DESCENDING ? comparator.reversed() : comparator);
    }

    /** A server read also keeps the documents it returns in the cache; offline, it fails. */
    public Task<QuerySnapshot> get(Source source) {
        // DEFAULT fails offline too, where Firestore would fall back to the cache.
        if (source != Source.CACHE && !firestore.online()) {
            return Tasks.forException(new IllegalStateException("Failed to get documents from server."));
        }
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot document : firestore.documents(path, source)) {
            if (filters.stream().allMatch(filter -> filter.test(document))) result.add(document);
        }
        result.sort(order);
        if (source != Source.CACHE) result.forEach(firestore::remember);
        return Tasks.forResult(new QuerySnapshot(result));
    }

    /** Numbers compare by value, other values only with their own kind; -2 = no match. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) {
            return Integer.signum(((Comparable) a).compareTo(b));
        }
        // Mixed kinds rank by a fixed type order in Firestore; here they compare as -2.
        return -2;
    }
}
