// Stand-in for Firebase Authentication's FirebaseUser (not served): the signed-in account.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(FirebaseAuth auth, String uid, String displayName, String email) {
        this.auth = auth;
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** Removes the account, which signs it out. */
    public Task<Void> delete() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        auth.mainHandler.post(() -> {
            if (auth.getCurrentUser() != null && auth.getCurrentUser().uid.equals(uid)) {
                auth.signOut();
            }
            // This stub always succeeds, unlike Firebase, where deleting can fail when a recent
            // sign-in is required.
            source.setResult(null);
        });
        return source.getTask();
    }
}
