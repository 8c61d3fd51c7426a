/*
 * Edits an email field of a document in the HandBook party collection. The intent extra "update"
 * picks the field and "itemId" picks the document. On save the text is checked for being empty,
 * then trimmed and checked with EmailValidator, and only then written. A successful write closes
 * the screen.
 */
package com.mivitra.handbook.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.databinding.ActivityUpdateEmailBinding;
import com.mivitra.handbook.utils.EmailValidator;
import com.mivitra.handbook.utils.LoadingDialog;

public class UpdateEmailActivity extends AppCompatActivity {

    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    private ActivityUpdateEmailBinding binding;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadingDialog = new LoadingDialog(this);

        binding.updateSecondaryBackBtn.setOnClickListener(v -> finish());

        // Both extras are read once and captured by the save listener.
        String itemId = getIntent().getStringExtra("itemId");
        String updateType = getIntent().getStringExtra("update");

        binding.updateSecondaryBtn.setOnClickListener(v -> {

            // This check uses the untrimmed text, so a box holding only spaces passes here and is
            // left for the validator to judge after trimming.
            if (TextUtils.isEmpty(binding.updateEmailInputBox.getText())) {
                binding.updateEmailInputBox.setError("Email Box is Empty.");
            } else {
                // "nomineesEmail" writes the nomineesEmail field; any other update value writes
                // the email field of the same party document.
                if (updateType.equals("nomineesEmail")) {
                    if (EmailValidator.isValid(binding.updateEmailInputBox.getText().toString().trim())) {
                        loadingDialog.show();
                        // The update fails if the party document does not exist. The completion
                        // listener acts only on success, while the failure listener shows the
                        // error and keeps the screen open.
                        firebaseFirestore.collection("Apps").document("HandBook")
                                .collection("party").document(itemId).update("nomineesEmail", binding.updateEmailInputBox.getText().toString().trim()).addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        Toast.makeText(this, "Email Address Updated Successfully.", Toast.LENGTH_SHORT).show();
                                        loadingDialog.dismiss();
                                        finish();
                                    }
                                }).addOnFailureListener(e -> {
                                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                });
                    } else {
                        binding.updateEmailInputBox.setError("Please Enter Valid Email Id.");
                    }
                } else {
                    // Same validation and write as the nominee branch, aimed at the email field.
                    if (EmailValidator.isValid(binding.updateEmailInputBox.getText().toString().trim())) {
                        loadingDialog.show();
                        firebaseFirestore.collection("Apps").document("HandBook")
                                .collection("party").document(itemId).update("email", binding.updateEmailInputBox.getText().toString().trim()).addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        Toast.makeText(this, "Email Address Updated Successfully.", Toast.LENGTH_SHORT).show();
                                        loadingDialog.dismiss();
                                        finish();
                                    }
                                }).addOnFailureListener(e -> {
                                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                });
                    } else {
                        binding.updateEmailInputBox.setError("Please Enter Valid Email Id.");
                    }
                }
            }

        });
    }
}
