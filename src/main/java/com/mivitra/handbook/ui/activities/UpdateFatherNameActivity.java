/*
 * Edits a father's-name field of a document in the HandBook party collection, chosen by the intent
 * extras "update" and "itemId". On save it rejects an empty box, then writes the text to
 * fatherName or nomineesFatherName and closes the screen when the write succeeds.
 */
package com.mivitra.handbook.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.databinding.ActivityUpdateFatherNameBinding;
import com.mivitra.handbook.utils.LoadingDialog;

public class UpdateFatherNameActivity extends AppCompatActivity {

    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    private ActivityUpdateFatherNameBinding binding;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateFatherNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.updateFatherNameBackBtn.setOnClickListener(v -> finish());
        loadingDialog = new LoadingDialog(this);

        // Read once and captured by the save listener below.
        String itemId = getIntent().getStringExtra("itemId");
        String updateType = getIntent().getStringExtra("update");

        binding.updateFatherNameBtn.setOnClickListener(v -> {

            // Rejects only an empty box. Text made only of spaces passes, and the text is stored
            // as typed, without trimming.
            if (binding.updateFatherNameInputBox.getText() == null || binding.updateFatherNameInputBox.getText().toString().isEmpty()) {
                binding.updateFatherNameInputBox.setError("Father's Name Box is Empty.");
            } else {

                // "FatherName" writes fatherName and "nomineesFName" writes nomineesFatherName.
                // Any other update value does nothing after this check: no dialog and no write.
                if (updateType.equals("FatherName")) {
                    loadingDialog.show();
                    // The update fails if the party document does not exist. Success toasts and
                    // closes the screen; failure shows the error through the failure listener and
                    // leaves the screen open.
                    firebaseFirestore.collection("Apps").document("HandBook")
                            .collection("party").document(itemId).update("fatherName", binding.updateFatherNameInputBox.getText().toString()).addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    Toast.makeText(this, "Father's Name is Updated Successfully.", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }).addOnFailureListener(e -> {
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            });
                } else if (updateType.equals("nomineesFName")) {
                    loadingDialog.show();
                    firebaseFirestore.collection("Apps").document("HandBook")
                            .collection("party").document(itemId).update("nomineesFatherName", binding.updateFatherNameInputBox.getText().toString()).addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    Toast.makeText(this, "Nominees FatherName is Updated Successfully.", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }).addOnFailureListener(e -> {
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            });
                }

            }

        });

    }
}
