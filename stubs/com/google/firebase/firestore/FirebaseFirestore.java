// Stand-in for Cloud Firestore (not served): an in-memory database, one per running Application.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Document data by full path ("Apps/HandBook/party/<id>"); path order is document-id order
    // within a collection.
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    final List<Map.Entry<String, EventListener<DocumentSnapshot>>> documentListeners = new ArrayList<>();
    final List<Map.Entry<Query, EventListener<QuerySnapshot>>> queryListeners = new ArrayList<>();

    private FirebaseFirestore(Application application) {
        this.application = application;
    }

    /** A fresh, empty database for each new Application, so tests do not see each other's data. */
    public static FirebaseFirestore getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new FirebaseFirestore(current);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Stores (or, for null, deletes) a document and tells the listeners of it and of its collection. */
    void write(String path, Map<String, Object> data) {
        if (data == null && !documents.containsKey(path)) {
            return;
        }
        if (data == null) {
            documents.remove(path);
        } else {
            documents.put(path, data);
        }
        String collectionPath = path.substring(0, path.lastIndexOf('/'));
        for (Map.Entry<String, EventListener<DocumentSnapshot>> entry : documentListeners) {
            if (entry.getKey().equals(path)) {
                deliver(entry.getValue(), new DocumentSnapshot(new DocumentReference(this, path), data));
            }
        }
        for (Map.Entry<Query, EventListener<QuerySnapshot>> entry : queryListeners) {
            if (entry.getKey().path.equals(collectionPath)) {
                deliver(entry.getValue(), entry.getKey().run());
            }
        }
    }

    /** Hands the value over on the main looper, unless the listener has been removed by then. */
    <T> void deliver(EventListener<T> listener, T value) {
        mainHandler.post(() -> {
            if (documentListeners.stream().anyMatch(entry -> entry.getValue() == listener)
                    || queryListeners.stream().anyMatch(entry -> entry.getValue() == listener)) {
                listener.onEvent(value, null);
            }
        });
    }

    /** A task that completes on the main looper after the caller has returned. */
    <T> Task<T> complete(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
