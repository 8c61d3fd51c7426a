/*
 * Edits the signed-in user's category through a spinner filled from the spinner_category_items
 * array. The profile LiveData moves the spinner to the stored category, and the save button writes
 * the selected item's text through UserProfileViewModel.updateUser, closing the screen on success.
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
import com.mivitra.handbook.databinding.ActivityUpdateCategoryBinding;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.viewmodel.UserProfileViewModel;

import java.util.Objects;

public class UpdateCategoryActivity extends AppCompatActivity {

    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    private ActivityUpdateCategoryBinding binding;
    private LoadingDialog loadingDialog;
    private UserProfileViewModel userProfileViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadingDialog = new LoadingDialog(this);

        binding.updateCategoryBackBtn.setOnClickListener(v -> finish());

        // The spinner's item texts come from this array, and those texts are what gets saved.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.spinner_category_items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.updateCategoryInputBox.setAdapter(adapter);

        userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);

        // Maps the stored name to a spinner position. Positions 0 to 6 assume the array lists
        // these seven names in this order: "Supplier" selects position 3. A name not in the switch
        // leaves the spinner where it was.
        userProfileViewModel.getUserProfileLiveData(firebaseUser.getUid()).observe(this, model -> {

            if (model != null && model.getCategory() != null && !model.getCategory().isEmpty()) {
                switch (model.getCategory()) {
                    case "Shopper" ->
                            binding.updateCategoryInputBox.setSelection(0);
                    case "Retailer" ->
                            binding.updateCategoryInputBox.setSelection(1);
                    case "Distributor" ->
                            binding.updateCategoryInputBox.setSelection(2);
                    case "Supplier" ->
                            binding.updateCategoryInputBox.setSelection(3);
                    case "Creator" ->
                            binding.updateCategoryInputBox.setSelection(4);
                    case "Company" ->
                            binding.updateCategoryInputBox.setSelection(5);
                    case "Manufacturer" ->
                            binding.updateCategoryInputBox.setSelection(6);
                }
            }

        });

        // No check is run before saving, because the value is whatever item is selected. That is
        // the first item unless the profile observer or the user changed it.
        binding.updateCategoryBtn.setOnClickListener(v -> {
            loadingDialog.show();
            // On failure the dialog closes and the task's error message is shown; the screen stays
            // open.
            userProfileViewModel.updateUser("category", binding.updateCategoryInputBox.getSelectedItem().toString()).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Toast.makeText(this, "Category Updated Successfully.", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    finish();
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(this, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });

    }
}
