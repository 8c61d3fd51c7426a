/*
 * Completes phone sign-in: it shows the number being verified and signs in with the typed code
 * against the current verification id. It can also request a new code, which replaces that id.
 * Sign-in results arrive through AuthViewModel's user and error LiveData, not from the button
 * handlers. When a user appears, their profile is fetched; a missing profile makes CreateUser
 * write one, and an existing one opens MainActivity and clears the task. The loading dialog is
 * shown before each request and dismissed by the listener that sees the outcome.
 */
package com.mivitra.handbook.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.MainActivity;
import com.mivitra.handbook.databinding.ActivityOtpBinding;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.viewmodel.AuthViewModel;
import com.mivitra.handbook.viewmodel.UserProfileViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Takes the code sent by AuthActivity to the number in the "ccp" and "pn" extras and signs in
 * with it and the "vid" verification id. After the sign-in it goes on as AuthActivity does.
 */
public class OTPActivity extends AppCompatActivity {

    private ActivityOtpBinding binding;
    private final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    private LoadingDialog loadingDialog;
    private AuthViewModel authViewModel;
    private UserProfileViewModel userProfileViewModel;
    /**
     * Replaced by the id of each resent code, so only the latest code verifies.
     */
    private String verificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadingDialog = new LoadingDialog(this);
        authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);

        // The extras are used without checks; countryCode must already carry its "+", since resend
        // joins it to the number, so "+91" and "9876543210" give "+919876543210".
        String countryCode = getIntent().getStringExtra("ccp");
        String phoneNumber = getIntent().getStringExtra("pn");
        verificationId = getIntent().getStringExtra("vid");

        binding.phoneAuthOtpSubTitle.setText("Enter the OTP sent to " + countryCode + " " + phoneNumber);

        // Same as AuthActivity: an existing profile opens MainActivity, a missing one is written
        // first.
        authViewModel.getUserLiveData().observe(this, user -> {
            // A null user is ignored, so the screen stays as it is until a sign-in succeeds.
            if (user != null) {
                userProfileViewModel.getUserProfileLiveData(user.getUid()).observe(this, userProfileModel -> {
                    // No profile document yet: CreateUser writes it and navigates on its own, so
                    // this branch leaves the dialog showing.
                    if (userProfileModel == null) {
                        CreateUser();
                    } else {
                        loadingDialog.dismiss();
                        startActivity(new Intent(this, MainActivity.class));
                        // finishAffinity closes this screen and the sign-in screens beneath it, so
                        // Back cannot return to code entry.
                        finishAffinity();
                    }
                });
            }
        });
        // Sign-in failures reported by AuthViewModel land here; the dialog is dismissed so the
        // user can retry, since it cannot be cancelled by hand.
        authViewModel.getErrorLiveData().observe(this, message -> {
            loadingDialog.dismiss();
            Toast.makeText(OTPActivity.this, message, Toast.LENGTH_SHORT).show();
        });

        binding.phoneAuthOtpVerifyBtn.setOnClickListener(view -> {
            // Only emptiness is checked after trimming; the code's length and digits are left to
            // verification.
            if (TextUtils.isEmpty(binding.phoneAuthOtpBox.getText().toString().trim())) {
                binding.phoneAuthOtpBox.setError("Enter OTP");
            } else {
                loadingDialog.show();
                authViewModel.verifyOTP(verificationId, binding.phoneAuthOtpBox.getText().toString().trim());
            }
        });

        binding.phoneAuthResendOtpVerifyBtn.setOnClickListener(view -> {
            loadingDialog.show();
            // Starts a fresh verification for the same number, passing no resend token, with a
            // 60-second auto-retrieval window.
            PhoneAuthOptions options =
                    PhoneAuthOptions.newBuilder(firebaseAuth)
                            .setPhoneNumber(countryCode + phoneNumber)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(this)
                            .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                                @Override
                                public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                                    // When the code is verified instantly or read automatically,
                                    // sign-in goes straight ahead; the observers above then
                                    // dismiss the dialog or move on.
                                    authViewModel.signInWithPhone(phoneAuthCredential);
                                }

                                @Override
                                public void onVerificationFailed(@NonNull FirebaseException e) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(OTPActivity.this, "Verification failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCodeSent(@NonNull String newVerificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                                    verificationId = newVerificationId;
                                    loadingDialog.dismiss();
                                    Toast.makeText(OTPActivity.this, "OTP sent again.", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
                                    loadingDialog.dismiss();
                                }
                            })
                            .build();
            PhoneAuthProvider.verifyPhoneNumber(options);
        });
    }

    /**
     * Writes a fresh user document from the Auth profile, with the same fields as AuthActivity,
     * plus the signed-in phone number and its country code (without "+").
     */
    private void CreateUser() {
        // Covers a sign-out that happens between the user event and this call.
        if (firebaseAuth.getCurrentUser() == null) {
            loadingDialog.dismiss();
            Toast.makeText(this, "User not authenticated.", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> user = new HashMap<>();
        // Display name and email are stored as the Auth profile gives them, possibly null for a
        // phone-only account.
        user.put("fullName", firebaseAuth.getCurrentUser().getDisplayName());
        user.put("email", firebaseAuth.getCurrentUser().getEmail());
        user.put("type", "Personal");
        // Uses the device locale and a 12-hour clock with AM/PM, for example "05-03-2025 10:15:00
        // AM"; tStamp records the same moment in milliseconds.
        user.put("jdt", new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault()).format(new Date()));
        user.put("tStamp", System.currentTimeMillis());
        user.put("phone", getIntent().getStringExtra("pn"));
        // The "+" is dropped, so "+91" is stored as "91"; this line also assumes the ccp extra is
        // present.
        user.put("cc", getIntent().getStringExtra("ccp").replace("+", ""));

        // set replaces the whole document at users/{uid}, writing only the seven fields above.
        FirebaseFirestore.getInstance().collection("Apps")
                .document("HandBook")
                .collection("users")
                .document(firebaseAuth.getCurrentUser().getUid())
                .set(user)
                .addOnCompleteListener(task -> {
                    loadingDialog.dismiss();
                    if (task.isSuccessful()) {
                        startActivity(new Intent(this, MainActivity.class));
                        finishAffinity();
                    } else {
                        Toast.makeText(this, "Failed to create user: " + Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
