// Stand-in for Cloud Firestore's Query (not served): equality filters and one ordering over a collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> equalTo;
    private final String orderField;
    private final Direction direction;

    Query(FirebaseFirestore firestore, String path, Map<String, Object> equalTo, String orderField, Direction direction) {
        this.firestore = firestore;
        this.path = path;
        this.equalTo = equalTo;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> filters = new HashMap<>(equalTo);
        filters.put(field, DocumentReference.toStored(value));
        return new Query(firestore, path, filters, orderField, direction);
    }

    /** Like Firestore, ordering by a field leaves out documents that lack it. */
    public Query orderBy(String field, Direction direction) {
        // Each call replaces the earlier ordering, unlike Firestore, where further orderBy calls
        // add orderings that break ties.
        return new Query(firestore, path, equalTo, field, direction);
    }

    public Task<QuerySnapshot> get() {
        return firestore.complete(run(), null);
    }

    /** Fires with the current result, then again after every change in the collection, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Map.Entry<Query, EventListener<QuerySnapshot>> entry = new AbstractMap.SimpleEntry<>(this, listener);
        firestore.queryListeners.add(entry);
        firestore.deliver(listener, run());
        return () -> firestore.queryListeners.remove(entry);
    }

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
            String documentPath = entry.getKey();
            Map<String, Object> data = entry.getValue();
            if (documentPath.startsWith(path + "/") && documentPath.lastIndexOf('/') == path.length() && matches(data)) {
                found.add(new QueryDocumentSnapshot(new DocumentReference(firestore, documentPath), data));
            }
        }
        if (orderField != null) {
            Comparator<QueryDocumentSnapshot> order = (a, b) -> compare(a.data.get(orderField), b.data.get(orderField));
            found.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        return new QuerySnapshot(found);
    }

    private boolean matches(Map<String, Object> data) {
        for (Map.Entry<String, Object> filter : equalTo.entrySet()) {
            if (!data.containsKey(filter.getKey()) || !Objects.equals(data.get(filter.getKey()), filter.getValue())) {
                return false;
            }
        }
        return orderField == null || data.containsKey(orderField);
    }

    // Firestore's order of types: null, booleans, numbers, strings, then the rest.
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        int typeOrder = Integer.compare(typeRank(a), typeRank(b));
        if (typeOrder != 0) {
            return typeOrder;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String || a instanceof Boolean) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // Values ranked after strings all compare as equal here, unlike Firestore, which also
        // orders timestamps, references, geopoints, arrays and maps by their values.
        return 0;
    }

    private static int typeRank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof String) {
            return 3;
        }
        return 4;
    }
}
