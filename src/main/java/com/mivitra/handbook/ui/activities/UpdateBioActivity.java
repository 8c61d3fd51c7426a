/*
 * Edits the signed-in user's bio. The profile LiveData fills the text box, a text watcher shows
 * how many of 250 characters remain, and the save button sends the text through
 * UserProfileViewModel.updateUser and closes the screen on success.
 */
package com.mivitra.handbook.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mivitra.handbook.databinding.ActivityUpdateBioBinding;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.viewmodel.UserProfileViewModel;

import java.util.Objects;

public class UpdateBioActivity extends AppCompatActivity {

    /**
     * Read once when the activity is built; getUid is called on it in onCreate, so a signed-in
     * user is required.
     */
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    private ActivityUpdateBioBinding binding;
    private UserProfileViewModel userProfileViewModel;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateBioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadingDialog = new LoadingDialog(this);

        binding.updateBioBackBtn.setOnClickListener(v -> finish());


        userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);

        // Only a non-empty stored bio is copied in; otherwise the box keeps whatever it already
        // holds.
        userProfileViewModel.getUserProfileLiveData(firebaseUser.getUid()).observe(this, model -> {

            if (model != null && model.getBio() != null && !model.getBio().isEmpty()) {
                binding.updateBioInputBox.setText(model.getBio());
            }

        });

        binding.updateBioBoxStartIcon.setOnClickListener(v -> Toast.makeText(this, "Emoji Button", Toast.LENGTH_SHORT).show());


        // Profile data reaches the observer once the activity starts, after this watcher is
        // attached, so a filled-in bio also updates the counter.
        binding.updateBioInputBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int characterLimit = 250;
                // Remaining count is the limit minus the current length: a 40-character bio shows
                // 210.
                int remainingCharacters = characterLimit - s.length();
                binding.updateBioBoxEndCount.setText(String.valueOf(remainingCharacters));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No action needed
            }
        });


        binding.updateBioBtn.setOnClickListener(v -> {
            // Only a fully empty box is rejected; text made only of spaces passes and is saved as
            // typed.
            if (TextUtils.isEmpty(binding.updateBioInputBox.getText())) {
                binding.updateBioInputBox.setError("Please enter bio.");
            } else {
                loadingDialog.show();
                // On failure the dialog closes and the task's exception message is shown, leaving
                // the screen open for another try.
                userProfileViewModel.updateUser("bio", binding.updateBioInputBox.getText().toString()).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Toast.makeText(this, "Bio Successfully Updated.", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                        finish();
                    } else {
                        loadingDialog.dismiss();
                        Toast.makeText(this, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }
}
