package com.mivitra.handbook.repository;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.utils.LoadingDialog;

import java.util.Objects;

/**
 * Wraps deletion of the signed-in user's data and Firebase Auth account.
 */
public class AuthRepository {

    private static final String TAG = "AuthRepository";
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    /**
     * The user document is deleted first, and the Auth account only after that delete succeeds.
     * The returned task ends with the account delete, so it fails when either delete fails.
     */
    public Task<Void> deleteAccount(LoadingDialog loadingDialog, String uid) {
        Task<Void> userTask = firestore.collection("Apps").document("HandBook").collection("users").document(uid).delete();
        Task<Void> accountTask = userTask.onSuccessTask(unused -> {
                    // Fails the returned task if no user is signed in when the document delete
                    // succeeds.
                    return Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).delete()
                            .addOnSuccessListener(unused1 -> {
                                // The dialog is dismissed on every outcome: both account results
                                // and the document failure.
                                loadingDialog.dismiss();
                                Log.d(TAG, "User account deleted.");
                            })
                            .addOnFailureListener(e -> {
                                loadingDialog.dismiss();
                                Log.w(TAG, "Error deleting user.", e);
                            });
                });
        userTask.addOnFailureListener(e -> {
                    loadingDialog.dismiss();
                    Log.w(TAG, "Error deleting user document.", e);
                });
        return accountTask;
    }

}
