/*
 * Edits a phone number and its country code on a party document under Apps/HandBook, addressed by
 * the "itemId" extra. The "update" extra decides which pair of fields is written. "nomineesPhone"
 * writes nomineesCC and nomineesPhone, and any other value writes cc and number. When "update" is
 * "phone", onCreate first fills the input box and the country picker from the "cc" and "number"
 * extras. On click, the number must be non-empty and must pass PhoneNumberValidator. Then both
 * fields go out in one update, and the screen closes on success.
 */
package com.mivitra.handbook.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.databinding.ActivityUpdatePhoneBinding;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.utils.PhoneNumberValidator;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneActivity extends AppCompatActivity {

    private ActivityUpdatePhoneBinding binding;
    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdatePhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadingDialog = new LoadingDialog(this);

        String itemId = getIntent().getStringExtra("itemId");
        String update = getIntent().getStringExtra("update");
        String cc = getIntent().getStringExtra("cc");
        String number = getIntent().getStringExtra("number");

        // The pre-fill runs only for "phone". Integer.parseInt needs "cc" to be a decimal integer
        // string, for example "91" becomes 91. A null or non-numeric value throws
        // NumberFormatException, so callers passing "phone" must include a numeric cc.
        if (update != null && update.equals("phone")) {
            binding.updatePhoneNumberInputBox.setText(number);
            binding.updatePhoneNumberCountryCode.setCountryForPhoneCode(Integer.parseInt(cc));
        }

        binding.updatePhoneNumberBackBtn.setOnClickListener(v -> finish());

        binding.updatePhoneNumberBtn.setOnClickListener(v -> {

            // getText can return null on an EditText. A null result and an empty string both show
            // the same error, and nothing is written.
            if (binding.updatePhoneNumberInputBox.getText() == null ||
                    binding.updatePhoneNumberInputBox.getText().toString().isEmpty()) {
                binding.updatePhoneNumberInputBox.setError("Phone Number Box is Empty.");
            } else if (update.equals("nomineesPhone")) {

                // Only the typed digits are validated. The country code comes from the picker and
                // is not checked here.
                if (PhoneNumberValidator.isValidPhoneNumber(binding.updatePhoneNumberInputBox.getText().toString())) {
                    loadingDialog.show();
                    // Putting both fields in one map lets a single update write them together, so
                    // a failed write leaves both old values in place.
                    Map<String, Object> map = new HashMap<>();
                    // The code is read from the picker at click time rather than from the "cc"
                    // extra, so a changed selection is what gets saved.
                    map.put("nomineesCC", binding.updatePhoneNumberCountryCode.getSelectedCountryCode());
                    map.put("nomineesPhone", binding.updatePhoneNumberInputBox.getText().toString());
                    firebaseFirestore.collection("Apps").document("HandBook")
                            .collection("party").document(itemId).update(map)
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    Toast.makeText(this, "Phone Number Updated Successfully.", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }).addOnFailureListener(e -> {
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            });
                } else {
                    binding.updatePhoneNumberInputBox.setError("Please enter valid phone number.");
                }

            } else {

                // Every "update" value other than "nomineesPhone", including "phone", reaches this
                // branch and writes cc and number on the same party document.
                if (PhoneNumberValidator.isValidPhoneNumber(binding.updatePhoneNumberInputBox.getText().toString())) {
                    loadingDialog.show();
                    Map<String, Object> map = new HashMap<>();
                    map.put("cc", binding.updatePhoneNumberCountryCode.getSelectedCountryCode());
                    map.put("number", binding.updatePhoneNumberInputBox.getText().toString());
                    firebaseFirestore.collection("Apps").document("HandBook")
                            .collection("party").document(itemId).update(map)
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    Toast.makeText(this, "Phone Number Updated Successfully.", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }).addOnFailureListener(e -> {
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            });
                } else {
                    binding.updatePhoneNumberInputBox.setError("Please enter valid phone number.");
                }

            }

        });


    }
}
