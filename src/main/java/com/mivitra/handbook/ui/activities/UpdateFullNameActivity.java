/*
 * Lets the user change one name field on a Firestore document under Apps/HandBook, with the
 * document id taken from the "itemId" extra. The "update" extra picks the target: "nomineesName"
 * writes that field on a party document, and "fullName" writes that field on a users document. The
 * button's listener checks the input, shows the loading dialog and sends a one-field update. On
 * success it shows a toast and closes the screen. On failure it shows the error and hides the
 * dialog, so the user can try again.
 */
package com.mivitra.handbook.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.databinding.ActivityUpdateFullNameBinding;
import com.mivitra.handbook.utils.LoadingDialog;

public class UpdateFullNameActivity extends AppCompatActivity {

    private ActivityUpdateFullNameBinding binding;
    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateFullNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadingDialog = new LoadingDialog(this);

        binding.updateNameBackBtn.setOnClickListener(v -> finish());

        // Both extras are read once here and captured by the click listener, so the starting
        // intent must supply them. A non-null "update" value other than the two handled ones makes
        // a click do nothing.
        String itemId = getIntent().getStringExtra("itemId");
        String update = getIntent().getStringExtra("update");

        binding.updateNameBtn.setOnClickListener(v -> {

            // TextUtils.isEmpty counts both null and zero-length text as empty, so either case
            // shows the error on the box and makes no write.
            if (TextUtils.isEmpty(binding.updateNameInputBox.getText())) {
                binding.updateNameInputBox.setError("Name Box is Empty.");
            } else if (update.equals("nomineesName")) {
                loadingDialog.show();
                // Firestore's update changes only the named field, and it fails instead of
                // creating a document when no document has this id.
                firebaseFirestore.collection("Apps").document("HandBook")
                        .collection("party").document(itemId)
                        .update("nomineesName", binding.updateNameInputBox.getText().toString())
                        .addOnCompleteListener(task -> {
                            // This listener acts only on success, and the failure listener below
                            // handles errors. Between them, the dialog is dismissed in both
                            // outcomes.
                            if (task.isSuccessful()) {
                                Toast.makeText(this, "Nominees Name is Updated Successfully.", Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                                finish();
                            }
                        }).addOnFailureListener(e -> {
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                        });
            } else if (update.equals("fullName")) {
                loadingDialog.show();
                // This is the same flow, but it targets the users collection and the fullName
                // field.
                firebaseFirestore.collection("Apps").document("HandBook")
                        .collection("users").document(itemId)
                        .update("fullName", binding.updateNameInputBox.getText().toString())
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Toast.makeText(this, "Full Name is Updated Successfully.", Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                                finish();
                            }
                        }).addOnFailureListener(e -> {
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                        });
            }
        });

    }
}
