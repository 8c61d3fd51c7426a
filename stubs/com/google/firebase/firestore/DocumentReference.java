// Stand-in for Cloud Firestore's DocumentReference (not served): a document of the in-memory database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /** Creates the document or replaces all of its fields; data is a map or a bean. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        firestore.write(path, (Map<String, Object>) toStored(data));
        return firestore.complete(null, null);
    }

    /** Changes only the given fields; fails when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> current = firestore.documents.get(path);
        if (current == null) {
            return firestore.complete(null, new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        }
        Map<String, Object> updated = new HashMap<>(current);
        updated.putAll((Map<String, Object>) toStored(data));
        firestore.write(path, updated);
        return firestore.complete(null, null);
    }

    public Task<Void> update(String field, Object value) {
        return update(Collections.singletonMap(field, value));
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return firestore.complete(null, null);
    }

    /** Fires with the current state, then again after every change to this document, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Map.Entry<String, EventListener<DocumentSnapshot>> entry = new AbstractMap.SimpleEntry<>(path, listener);
        firestore.documentListeners.add(entry);
        firestore.deliver(listener, new DocumentSnapshot(this, firestore.documents.get(path)));
        return () -> firestore.documentListeners.remove(entry);
    }

    /**
     * A value as Firestore keeps it: strings, longs, doubles, booleans, maps, lists or null. Any
     * other object becomes the map of its bean properties, read through its public getters.
     */
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toStored(item));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return map;
        }
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            boolean isBoolean = method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class;
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") && isBoolean ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                    || method.getDeclaringClass() == Object.class || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            // getPostelCode -> postelCode, getuId -> uId
            String key = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
            try {
                map.put(key, toStored(method.invoke(value)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not read " + name + " of " + value.getClass().getName(), e);
            }
        }
        return map;
    }
}
