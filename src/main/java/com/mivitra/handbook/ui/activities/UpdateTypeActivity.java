/*
 * Lets the signed-in user switch their account type using a spinner filled from a string-array
 * resource. UserProfileViewModel supplies the stored profile as LiveData, and its type preselects
 * the matching spinner entry. On click, the selected item's text is saved through the view model's
 * updateUser. A successful save closes the screen. A failed one dismisses the dialog and shows the
 * task's error message.
 */
package com.mivitra.handbook.ui.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mivitra.handbook.R;
import com.mivitra.handbook.databinding.ActivityUpdateTypeBinding;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.viewmodel.UserProfileViewModel;

import java.util.Objects;

public class UpdateTypeActivity extends AppCompatActivity {

    private ActivityUpdateTypeBinding binding;
    private UserProfileViewModel userProfileViewModel;
    /**
     * This is captured once, when the activity is created. getCurrentUser returns null when nobody
     * is signed in, and the getUid call below needs a user.
     */
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadingDialog = new LoadingDialog(this);

        binding.updateTypeBackBtn.setOnClickListener(v -> finish());

        // The code below selects index 0 for "Personal" and index 1 for "Business", so the array's
        // order must match those positions.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.spinner_account_type_items,
                android.R.layout.simple_spinner_item
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.updateTypeInputBox.setAdapter(adapter);

        userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        // Each profile emission re-applies the stored type to the spinner. A null profile, a
        // missing or empty type, or any other type leaves the current selection unchanged.
        userProfileViewModel.getUserProfileLiveData(firebaseUser.getUid()).observe(this, userProfileModel -> {
            if (userProfileModel != null && userProfileModel.getType() != null && !userProfileModel.getType().isEmpty()) {

                if (userProfileModel.getType().equals("Personal")) {
                    binding.updateTypeInputBox.setSelection(0);
                } else if (userProfileModel.getType().equals("Business")) {
                    binding.updateTypeInputBox.setSelection(1);
                }

            }
        });

        binding.updateTypeBtn.setOnClickListener(v -> {
            loadingDialog.show();

            // The value saved is the spinner text at the selected position, exactly as the array
            // resource spells it. The dialog opened above is dismissed in both branches.
            userProfileViewModel.updateUser("type", binding.updateTypeInputBox.getSelectedItem().toString()).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Toast.makeText(this, "Account Type Changed Successfully.", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    finish();
                } else {
                    loadingDialog.dismiss();
                    // A failed task normally carries an exception. requireNonNull throws a
                    // NullPointerException if it does not.
                    Toast.makeText(this, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });

    }
}
