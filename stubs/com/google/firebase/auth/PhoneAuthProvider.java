// Stand-in for Firebase Authentication's PhoneAuthProvider (not served): "sends" a code by writing it to the log.
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class PhoneAuthProvider {

    private static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();

    private PhoneAuthProvider() {
    }

    /**
     * A number that is not "+" and 8 to 15 digits fails; otherwise a new 6-digit code is logged as
     * "Code for <number>: <code>" and onCodeSent follows, both on the main looper.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        FirebaseAuth auth = options.auth;
        auth.mainHandler.post(() -> {
            if (!options.phoneNumber.matches("\\+\\d{8,15}")) {
                options.callbacks.onVerificationFailed(
                        new FirebaseException("The format of the phone number provided is incorrect: " + options.phoneNumber));
                return;
            }
            String verificationId = UUID.randomUUID().toString();
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
            auth.sentCodes.put(verificationId, new String[]{options.phoneNumber, code});
            Log.i(TAG, "Code for " + options.phoneNumber + ": " + code);
            options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
    }

    /** Signing in with this succeeds only if code is the one sent for verificationId. */
    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        /** Never called: the stand-in retrieves no code automatically. */
        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
