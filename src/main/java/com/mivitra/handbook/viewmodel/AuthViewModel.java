/*
 * Signs users in through Firebase Auth by three paths: a Google ID token, a typed SMS code with
 * its verification ID, or a phone credential the device verified itself. The outcome goes to two
 * LiveData values, the signed-in user on userLiveData and a failure message on errorLiveData.
 * signOut sets the user to null, so observers see sign-out as a null value. Account deletion goes
 * through AuthRepository and reports on its own LiveData, made fresh for each call.
 */
package com.mivitra.handbook.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mivitra.handbook.repository.AuthRepository;
import com.mivitra.handbook.utils.LoadingDialog;

import java.util.Objects;

public class AuthViewModel extends ViewModel {

    private final FirebaseAuth firebaseAuth;
    private final MutableLiveData<FirebaseUser> userLiveData;
    private final MutableLiveData<String> errorLiveData;
    private final AuthRepository authRepository;

    public AuthViewModel() {
        firebaseAuth = FirebaseAuth.getInstance();
        userLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        authRepository = new AuthRepository();
    }

    public LiveData<FirebaseUser> getUserLiveData() {
        return userLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public void signInWithGoogle(Activity activity, String idToken) {
        // Only the ID token is passed; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(credential)
                .addOnSuccessListener(activity, authResult -> {
                    FirebaseUser user = authResult.getUser();
                    userLiveData.setValue(user);
                })
                .addOnFailureListener(activity, e -> {
                    errorLiveData.setValue("Google Sign-In failed: " + e.getMessage());
                });
    }

    /**
     * Lets screens push their own error text to the same observers that receive sign-in failures.
     */
    public void setErrorMessage(String err) {
        errorLiveData.setValue(err);
    }


    public void verifyOTP(String verificationId, String otp) {
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, otp);

        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Takes the user from FirebaseAuth after success instead of from the task
                        // result.
                        FirebaseUser user = firebaseAuth.getCurrentUser();
                        userLiveData.setValue(user);
                    } else {
                        errorLiveData.setValue("OTP verification failed: " +
                                Objects.requireNonNull(task.getException()).getMessage());
                    }
                });


    }

    /** Signs in with a credential that the device verified itself, with no code typed. */
    public void signInWithPhone(PhoneAuthCredential credential) {
        firebaseAuth.signInWithCredential(credential)
                .addOnSuccessListener(authResult -> userLiveData.setValue(authResult.getUser()))
                .addOnFailureListener(e -> errorLiveData.setValue("Verification failed: " + e.getMessage()));
    }

    public void signOut() {
        firebaseAuth.signOut();
        userLiveData.setValue(null);
    }

    public LiveData<String> deleteAccount(LoadingDialog dialog , String uid, boolean isChecked1, boolean isChecked2) {
        MutableLiveData<String> result = new MutableLiveData<>();
        // Both confirmation boxes must be checked; otherwise the repository is never called and
        // the message is set at once.
        if (isChecked1 && isChecked2) {
            authRepository.deleteAccount(dialog,uid)
                    .addOnSuccessListener(aVoid -> result.setValue("Completely Deleted."))
                    .addOnFailureListener(e -> result.setValue("Error deleting user: " + e.getMessage()));
        } else {
            result.setValue("Please check all boxes.");
        }
        // This is a new LiveData on each call, so the caller must observe the returned object; no
        // field holds it.
        return result;
    }


}
