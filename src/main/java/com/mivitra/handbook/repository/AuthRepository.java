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
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance();;

    /**
     * The user document is deleted first, and the Auth account only after that delete succeeds.
     * The returned task is the document delete alone, so its completion does not mean the account
     * is gone.
     */
    public Task<Void> deleteAccount(LoadingDialog loadingDialog, String uid) {
        Task<Void> userTask = firestore.collection("Apps").document("HandBook").collection("users").document(uid).delete();
        userTask.addOnSuccessListener(unused -> {
                    // Throws if no user is signed in when the document delete succeeds.
                    Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).delete()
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
                })
                .addOnFailureListener(e -> {
                    loadingDialog.dismiss();
                    Log.w(TAG, "Error deleting user document.", e);
                });
        return userTask;
    }

}
