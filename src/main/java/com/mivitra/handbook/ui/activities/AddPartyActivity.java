/*
 * Shows one form that either creates a party or edits an existing one, chosen by intent extras.
 * The action extra "add" prefills name, number and country code from extras. The action "update"
 * makes submit call updateParty on the passed partyId. Any other action creates a new party under
 * a freshly generated id and then opens PartyChatActivity for it. When a partyId is passed, the
 * stored party is observed and fills the form. Submit checks name, then number, then category, and
 * then writes a map whose uId is the field PartyRepository filters a user's parties by.
 */
package com.mivitra.handbook.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mivitra.handbook.R;
import com.mivitra.handbook.databinding.ActivityAddPartyBinding;
import com.mivitra.handbook.utils.ExtractTenDigitNumber;
import com.mivitra.handbook.utils.IDGenerator;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.viewmodel.PartyViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AddPartyActivity extends AppCompatActivity {
    private ActivityAddPartyBinding binding;
    /**
     * Read once when the activity object is constructed. Submit uses its uid, so a user must be
     * signed in before this screen opens.
     */
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    private PartyViewModel partyViewModel;
    private String selectedCategory;
    private String partyCC;
    private String partyNumber;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPartyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.addNewPartyBackBtn.setOnClickListener(view -> finish());

        loadingDialog = new LoadingDialog(this);
        partyViewModel = new ViewModelProvider(this).get(PartyViewModel.class);

        String action = getIntent().getStringExtra("action");
        String partyId = getIntent().getStringExtra("partyId");

        String pCC = getIntent().getStringExtra("partyCC");
        String pnumber = getIntent().getStringExtra("partyNumber");
        String pName = getIntent().getStringExtra("partyName");
        // partyCC and partyNumber stay null unless both extras are present.
        if (pCC != null && pnumber != null) {
                partyCC = pCC;
                // The form shows the extracted number, not the raw extra.
                partyNumber = ExtractTenDigitNumber.ExtractNumber(pnumber);
        }
        if (action != null && action.equals("add")) {
            binding.createPartyFullName.setText(pName);
            binding.createPartyNumberInputBox.setText(partyNumber);
            // Add mode needs both the partyCC and partyNumber extras, with a numeric code such as
            // "91". Without them, parseInt throws here.
            int countryCode = Integer.parseInt(partyCC);
            binding.createPartyPhoneCountryCode.setCountryForPhoneCode(countryCode);
        }

        if (partyId != null && !partyId.isEmpty()) {
            // The observer stays active, so each later snapshot of this party fills the form
            // again.
            partyViewModel.getPartyProfile(partyId).observe(this, partyProfile -> {
                if (partyProfile != null) {
                    if (partyProfile.getName() != null && !partyProfile.getName().isEmpty()) {
                        binding.createPartyFullName.setText(partyProfile.getName());
                    }
                    // Number and country code are filled only when a name is present as well. A
                    // code that is not numeric shows a toast, but the number is still filled.
                    if (partyProfile.getName() != null && !partyProfile.getName().isEmpty() && partyProfile.getCc() != null && !partyProfile.getCc().isEmpty()) {
                        try {
                            int countryCode = Integer.parseInt(partyProfile.getCc());
                            binding.createPartyPhoneCountryCode.setCountryForPhoneCode(countryCode);
                        } catch (NumberFormatException e) {
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        binding.createPartyNumberInputBox.setText(partyProfile.getNumber());
                    }
                    if (partyProfile.getCategory() != null && !partyProfile.getCategory().isEmpty()) {
                        // The positions must follow the order of
                        // R.array.spinner_party_category_items. An unknown category leaves the
                        // current selection unchanged.
                        switch (partyProfile.getCategory()) {
                            case "Customer":
                                binding.createPartyCategory.setSelection(0);
                                break;
                            case "Shopper":
                                binding.createPartyCategory.setSelection(1);
                                break;
                            case "Retailer":
                                binding.createPartyCategory.setSelection(2);
                                break;
                            case "Distributor":
                                binding.createPartyCategory.setSelection(3);
                                break;
                            case "Supplier":
                                binding.createPartyCategory.setSelection(4);
                                break;
                        }

                    }
                }
            });
        }

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.spinner_party_category_items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        binding.createPartyCategory.setAdapter(adapter);

        // A Spinner with items reports its initial selection once it is laid out. selectedCategory
        // therefore normally holds the first item even if the user never touches the spinner.
        binding.createPartyCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.createPartySubmitBtn.setOnClickListener(view -> {
            // Only the first failing check is reported per click, and nothing is written until all
            // three pass.
            if (TextUtils.isEmpty(binding.createPartyFullName.getText())) {
                binding.createPartyFullName.setError("Empty Name");
            } else if (TextUtils.isEmpty(binding.createPartyNumberInputBox.getText())) {
                binding.createPartyNumberInputBox.setError("Empty Number");
            } else if (TextUtils.isEmpty(selectedCategory)) {
                Toast.makeText(this, "Select Category", Toast.LENGTH_SHORT).show();
            } else {
                loadingDialog.show();

                // Get the current timestamp in milliseconds
                long timestamp = System.currentTimeMillis();

                Map<String, Object> party = new HashMap<>();
                party.put("uId", firebaseUser.getUid());
                party.put("name", binding.createPartyFullName.getText().toString());
                // Stored as the picker returns it. The edit path later parses this value with
                // parseInt to restore the picker.
                party.put("cc", binding.createPartyPhoneCountryCode.getSelectedCountryCode());
                party.put("number", binding.createPartyNumberInputBox.getText().toString());
                party.put("category", selectedCategory);
                party.put("tStamp", timestamp);
                // tStamp and adt record about the same moment, once as epoch milliseconds and once
                // as local text. adt is what PartyRepository turns into date headers. The pattern
                // hh with aa gives 12-hour time, for example 03:05:09 PM.
                party.put("adt", new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault()).format(new Date()));

                // Generated on every submit but used only when creating.
                String id = IDGenerator.generateUniqueID();

                // Update rewrites uId, tStamp and adt as well. An edited party therefore moves
                // under the current date's header.
                if (action != null && action.equals("update")) {
                    partyViewModel.updateParty(partyId, party)
                            .addOnCompleteListener(task -> {
                                // When the task fails, only the failure listener below acts. This
                                // listener then does nothing.
                                if (task.isSuccessful()) {
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            })
                            .addOnFailureListener(e -> {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            });
                } else {

                    partyViewModel.createParty(id,party)
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    loadingDialog.dismiss();
                                    // The new id is passed so the chat screen opens on the party
                                    // just written.
                                    Intent intent = new Intent(getApplicationContext(), PartyChatActivity.class);
                                    intent.putExtra("partyId", id);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .addOnFailureListener(e -> {
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            });
                }
            }
        });
    }
}
