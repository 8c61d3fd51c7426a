// Stand-in for Cloud Storage for Firebase's StorageReference (not served): a path under <app files dir>/storage/.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Copies the content behind uri to this path, replacing what was there, under a new token. */
    public UploadTask putFile(Uri uri) {
        Application application = ActivityThread.currentApplication();
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = file(application);
            // Copied beside the target first, so a failed upload leaves what was stored before.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = application.getContentResolver().openInputStream(uri)) {
                file.getParentFile().mkdirs();
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.write(token(file).toPath(), UUID.randomUUID().toString().getBytes());
                source.setResult(new UploadTask.TaskSnapshot());
            } catch (Exception e) {
                part.delete();
                source.setException(new FirebaseException("Could not read " + uri + ": " + e.getMessage(), e));
            }
        });
        return new UploadTask(source.getTask());
    }

    /**
     * The stored file's Uri with the token of its latest upload, so each upload has its own URL;
     * fails when nothing is stored at this path.
     */
    public Task<Uri> getDownloadUrl() {
        Application application = ActivityThread.currentApplication();
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = file(application);
            try {
                String token = new String(Files.readAllBytes(token(file).toPath()));
                source.setResult(Uri.fromFile(file).buildUpon().appendQueryParameter("token", token).build());
            } catch (IOException e) {
                source.setException(new FirebaseException("Object does not exist at location " + path));
            }
        });
        return source.getTask();
    }

    private File file(Application application) {
        return new File(application.getFilesDir(), "storage/" + path);
    }

    private static File token(File file) {
        return new File(file.getPath() + ".token");
    }
}
