/*
 * Signs a user in with Google or with a phone number, then makes sure a profile document exists
 * before moving on to MainActivity. Both sign-in paths end in AuthViewModel, whose user LiveData
 * drives the next step. For a signed-in user the profile is observed. A null profile triggers
 * CreateUser, while an existing one opens MainActivity and finishes the activities below it with
 * finishAffinity. Phone verification either completes on the device or hands off to OTPActivity
 * with the country code, number and verification id. Errors posted by the view model close the
 * loading dialog and show a toast.
 */
package com.mivitra.handbook.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.MainActivity;
import com.mivitra.handbook.R;
import com.mivitra.handbook.databinding.ActivityAuthBinding;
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

public class AuthActivity extends AppCompatActivity {

    private ActivityAuthBinding binding;
    private final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    private LoadingDialog loadingDialog;
    private AuthViewModel authViewModel;
    private UserProfileViewModel userProfileViewModel;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. A cancelled picker returns a code other than RESULT_OK
     * and is ignored, so no loading dialog is shown for it.
     */
    private final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    handleSignInResult(result.getData());
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        loadingDialog = new LoadingDialog(this);
        // Initialize the AuthViewModel
        authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);

        // Observe login status and errors
        authViewModel.getUserLiveData().observe(this, user -> {
            if (user != null) {
                // A null profile is taken to mean this uid has no user document yet, so one is
                // created. Otherwise the app goes straight to the main screen.
                userProfileViewModel.getUserProfileLiveData(user.getUid()).observe(this, userProfileModel -> {
                    if (userProfileModel == null) {
                        CreateUser();
                    } else {
                        loadingDialog.dismiss();
                        startActivity(new Intent(this, MainActivity.class));
                        finishAffinity();
                    }
                });
            }
        });
        // This observer closes the dialog for every error the view model reports, including Google
        // sign-in failures routed through handleSignInResult.
        authViewModel.getErrorLiveData().observe(this, message -> {
            loadingDialog.dismiss();
            Toast.makeText(AuthActivity.this, message, Toast.LENGTH_SHORT).show();
        });

        // Set up click listeners
        binding.googleSignInButton.setOnClickListener(v -> signInWithGoogle());
        binding.authPhoneBtn.setOnClickListener(view -> {
            // This code checks only that the input is non-empty and exactly 10 characters long.
            // Anything else gets one of the two error messages.
            if (binding.loginInputBox.getText() == null || binding.loginInputBox.getText().toString().isEmpty()) {
                binding.loginInputBox.setError("Enter 10 digit phone number");
            } else if (binding.loginInputBox.getText().length() == 10) {
                loadingDialog.show();
                PhoneAuthOptions options =
                        PhoneAuthOptions.newBuilder(firebaseAuth)
                                .setPhoneNumber(binding.loginCountryCode.getSelectedCountryCodeWithPlus() + binding.loginInputBox.getText().toString())       // Phone number to verify
                                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                                .setActivity(this)                 // Activity (for callback binding)
                                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                                    @Override
                                    public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                                        // Verified on the device, so no code screen is needed.
                                        authViewModel.signInWithPhone(phoneAuthCredential);
                                    }

                                    @Override
                                    public void onVerificationFailed(@NonNull FirebaseException e) {
                                        loadingDialog.dismiss();
                                        Toast.makeText(AuthActivity.this, "Verification failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                                        // The loading dialog stays up until the code is sent. The
                                        // verification id passed here is what the OTP screen needs
                                        // to build the credential from the typed code.
                                        Intent intent = new Intent(AuthActivity.this, OTPActivity.class);
                                        intent.putExtra("ccp", binding.loginCountryCode.getSelectedCountryCodeWithPlus());
                                        intent.putExtra("pn", binding.loginInputBox.getText().toString().trim());
                                        intent.putExtra("vid", verificationId);
                                        loadingDialog.dismiss();
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
                                        loadingDialog.dismiss();
                                    }
                                })          // OnVerificationStateChangedCallbacks
                                .build();
                // Starts verification. The outcome arrives later through one of the callbacks
                // above.
                PhoneAuthProvider.verifyPhoneNumber(options);

            } else {
                binding.loginInputBox.setError("Enter correct 10 digit phone number");
            }

        });

        // Fills the language spinner. No selection listener is attached in this activity.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.language_item,
                android.R.layout.simple_spinner_item
        );

        adapter.setDropDownViewResource(R.layout.spinner_item);

        binding.authLanguageSpinner.setAdapter(adapter);

    }

    private void signInWithGoogle() {
        // The client is built with the options below, and the chosen account comes back through
        // signInLauncher.
        Intent signInIntent = GoogleSignIn.getClient(this, getGoogleSignInOptions()).getSignInIntent();
        signInLauncher.launch(signInIntent);
    }

    private GoogleSignInOptions getGoogleSignInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
    }

    private void handleSignInResult(Intent data) {
        loadingDialog.show();
        try {
            // getResult throws ApiException when sign-in failed. That message goes to the same
            // error LiveData, whose observer dismisses the dialog shown just above.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);

            String idToken = account.getIdToken();
            authViewModel.signInWithGoogle(this, idToken);
        } catch (ApiException e) {
            authViewModel.setErrorMessage(e.getMessage());
        }
    }


    /**
     * Builds the first profile from the Auth account. fullName and email come from the sign-in
     * provider and may be null, for example after phone sign-in. type starts as "Personal". jdt
     * and tStamp record the join time as local text and as epoch milliseconds.
     */
    private void CreateUser() {
        if (firebaseAuth.getCurrentUser() == null) {
            Toast.makeText(this, "User not authenticated.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Create the user document keyed by the user's uid
        Map<String, Object> user = new HashMap<>();
        // requireNonNull guards only getCurrentUser, which was checked just above. A null display
        // name is stored as a null field.
        user.put("fullName", Objects.requireNonNull(firebaseAuth.getCurrentUser()).getDisplayName());
        user.put("email", firebaseAuth.getCurrentUser().getEmail());
        user.put("type", "Personal");
        user.put("jdt", new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault()).format(new Date()));
        user.put("tStamp", System.currentTimeMillis());

        FirebaseFirestore.getInstance().collection("Apps")
                .document("HandBook")
                .collection("users")
                .document(firebaseAuth.getCurrentUser().getUid())
                .set(user)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        loadingDialog.dismiss();
                        startActivity(new Intent(this, MainActivity.class));
                        finishAffinity();
                    }
                    else {
                        loadingDialog.dismiss();
                        // The task failed, so getException returns the cause here.
                        Toast.makeText(this, "Failed to create user: " + Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
