// Stand-in for Firebase Authentication (not served): signs in Google accounts that the Google sign-in stand-in issued and phone numbers with the code PhoneAuthProvider logged; one session per running Application.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Application application;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Codes sent by PhoneAuthProvider: verification id -> {phone number, code}.
    final Map<String, String[]> sentCodes = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(Application application) {
        this.application = application;
    }

    /** A fresh, signed-out session for each new Application, so tests do not see each other's user. */
    public static FirebaseAuth getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new FirebaseAuth(current);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            FirebaseUser user = userFor(credential);
            if (user == null) {
                source.setException(new FirebaseException("The supplied credential is invalid or has expired."));
            } else {
                currentUser = user;
                source.setResult(new AuthResult(user));
            }
        });
        return source.getTask();
    }

    // The uid is the same for every sign-in with the same Google e-mail or phone number.
    private FirebaseUser userFor(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String[] sent = sentCodes.get(phone.verificationId);
            if (sent == null || !sent[1].equals(phone.smsCode)) {
                return null;
            }
            return new FirebaseUser(this, uid("phone:" + sent[0]), null, null);
        }
        GoogleSignInAccount account = GoogleSignInAccount.forIdToken(credential.idToken);
        if (account == null) {
            return null;
        }
        return new FirebaseUser(this, uid("google:" + account.getEmail()), account.getDisplayName(), account.getEmail());
    }

    private static String uid(String key) {
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
