/*
 * Shows one party's profile, chosen by the "partyId" extra, and lets the user edit, call or delete
 * that party. onCreate observes the party LiveData from PartyViewModel to fill the screen. Each
 * field row opens an editor activity that gets the same id as "itemId" plus an "update" value
 * naming the field. A bottom DialogPlus menu offers edit and delete. Deleting starts removal of
 * the matching billItem and chats documents through deleteDocuments, then deletes the party
 * itself. On success it opens MainActivity and calls finishAffinity, so this screen and the ones
 * below it in the task are closed.
 */
package com.mivitra.handbook.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivitra.handbook.MainActivity;
import com.mivitra.handbook.R;
import com.mivitra.handbook.databinding.ActivityPartyProfileBinding;
import com.mivitra.handbook.utils.ExtractTenDigitNumber;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.utils.ProfileImageLoader;
import com.mivitra.handbook.viewmodel.PartyViewModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class PartyProfileActivity extends AppCompatActivity {
    private static final String TAG = "ContentValues";
    private ActivityPartyProfileBinding binding;
    private PartyViewModel partyViewModel;
    /**
     * Shown while a delete runs and dismissed on every exit of the delete handler: a missing user,
     * a successful party delete and a failed one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built once in onCreate with its edit and delete rows wired there; it is dismissed on the
     * back row or after a successful delete.
     */
    private DialogPlus partyProfileDialogPlus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartyProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.partyProfileBackBtn.setOnClickListener(v -> finish());

        loadingDialog = new LoadingDialog(this);

        // Scoped to this activity, so every getPartyProfile and deleteParty call below goes
        // through the same PartyViewModel instance.
        partyViewModel = new ViewModelProvider(this).get(PartyViewModel.class);

        // May be null. The profile is only loaded when it is non-null and non-empty, but the menu,
        // call and edit-row handlers still pass it on as it is.
        String partyId = getIntent().getStringExtra("partyId");

        partyProfileDialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.party_profile_menu))
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.dialog_botoom_bg_shape)
                .create();

        binding.partyProfileMenuBtn.setOnClickListener(v -> {
            partyProfileDialogPlus.show();
        });

        // The menu's rows are looked up in the dialog's holder view, not in the activity layout,
        // so they are wired once here rather than on each show().
        View partyProfileHolderView = partyProfileDialogPlus.getHolderView();
        ImageView partyProfileDialogBackBtn = partyProfileHolderView.findViewById(R.id.party_profile_menu_back_btn);
        LinearLayout partyProfileDialogEditLayout = partyProfileHolderView.findViewById(R.id.party_profile_menu_edit_layout);
        LinearLayout partyProfileDialogDeleteLayout = partyProfileHolderView.findViewById(R.id.party_profile_menu_delete_layout);

        partyProfileDialogBackBtn.setOnClickListener(v -> partyProfileDialogPlus.dismiss());

        // Editing reuses AddPartyActivity, switched into update mode by the "action" extra and
        // pointed at this party by "partyId".
        partyProfileDialogEditLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, AddPartyActivity.class);
            intent.putExtra("action", "update");
            intent.putExtra("partyId", partyId);
            startActivity(intent);
        });

        partyProfileDialogDeleteLayout.setOnClickListener(v -> {
            // A new confirmation dialog is built on every tap of the delete row; its buttons are
            // looked up in the inflated view after show().
            View deleteView = LayoutInflater.from(PartyProfileActivity.this).inflate(R.layout.delete, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(PartyProfileActivity.this);

            builder.setView(deleteView);

            AlertDialog deleteDialog = builder.create();
            deleteDialog.show();

            Button cancelBtn = deleteView.findViewById(R.id.delete_item_cancel_btn);
            Button deleteBtn = deleteView.findViewById(R.id.delete_item_delete_btn);

            cancelBtn.setOnClickListener(view -> deleteDialog.dismiss());

            deleteBtn.setOnClickListener(view -> {
                // The loading dialog goes up before the sign-in check, which is why the null-user
                // branch has to dismiss it again.
                loadingDialog.show();
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user == null) {
                    loadingDialog.dismiss();
                    Toast.makeText(PartyProfileActivity.this, "User not authenticated.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // userId is handed to deleteDocuments, but the queries there match on "itemId"
                // only.
                String userId = user.getUid();
                // The billItem and chats deletions below are started but not awaited. The party
                // delete runs alongside them, and their outcome is only logged, so it never
                // decides which branch below runs.
                // Deleting documents from "billItem" collection
                deleteDocuments(firestore, userId, "billItem");

                // Deleting documents from "chats" collection
                deleteDocuments(firestore, userId, "chats");

                // Call deleteParty to delete the party itself
                partyViewModel.deleteParty(partyId).addOnCompleteListener(deletePartyTask -> {
                    // Only success tears down all three dialogs and leaves the screen. On failure
                    // the confirmation dialog and the menu stay open, so the user can try again.
                    if (deletePartyTask.isSuccessful()) {
                        loadingDialog.dismiss();
                        deleteDialog.dismiss();
                        partyProfileDialogPlus.dismiss();
                        Toast.makeText(PartyProfileActivity.this, "Party deleting successfully", Toast.LENGTH_SHORT).show();
                        partyProfileDialogPlus.dismiss();
                        Intent intent = new Intent(PartyProfileActivity.this, MainActivity.class);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        loadingDialog.dismiss();
                        Toast.makeText(PartyProfileActivity.this, "Party deleting failed", Toast.LENGTH_SHORT).show();
                    }
                });
            });
        });

        // Each tap observes the profile and dials "+" + cc + number; for example, cc "91" and
        // number "9876543210" give "tel:+919876543210". Without CALL_PHONE permission the tap only
        // requests it, with request code 1, and places no call.
        binding.partyProfileCallBtn.setOnClickListener(v -> {
            partyViewModel.getPartyProfile(partyId).observe(this, model -> {
                if (model != null) {
                    String number = "+" + model.getCc() + model.getNumber();
                    Intent dial = new Intent(Intent.ACTION_CALL);
                    dial.setData(Uri.parse("tel:" + number));
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        startActivity(dial);
                    }
                }
            });
        });

        if (partyId != null && !partyId.isEmpty()) {
            // Runs again each time the LiveData emits. Fields are set only when a value is
            // present, so an emptied value leaves the earlier text on screen.
            partyViewModel.getPartyProfile(partyId).observe(this, model -> {
                binding.partyProfileName.setText(model.getName());

                if (model.getPhoto() != null && !model.getPhoto().isEmpty()) {
                    ProfileImageLoader.loadImage(this, model.getPhoto(), binding.partyProfilePhoto);
                }

                if (model.getFatherName() != null && !model.getFatherName().isEmpty()) {
                    binding.partyProfileFathersName.setText(model.getFatherName());
                }

                if (model.getAddress() != null) {
                    // Parts are joined with ", " in the order locality, sub-locality, sub-admin,
                    // district, country, postal code.
                    binding.partyProfileAddress.setText(model.getAddress().getLocality() + ", " + model.getAddress().getSubLocality() + ", " + model.getAddress().getSubAdmin() + ", " + model.getAddress().getDistrict() + ", " + model.getAddress().getCountry() + ", " + model.getAddress().getPostelCode());
                }

                if (model.getNumber() != null && !model.getNumber().isEmpty()) {
                    // Both number views get the same formatted text. The phone row's click handler
                    // parses partyProfileNumber back into a code and a number.
                    binding.partyProfileNumber.setText("+" + model.getCc() + model.getNumber());
                    binding.partyProfilePhone.setText("+" + model.getCc() + model.getNumber());
                    // The phone and email rows are only ever switched to VISIBLE here, and only
                    // when the value is non-empty.
                    binding.partyProfilePhoneLayout.setVisibility(View.VISIBLE);
                }
                if (model.getEmail() != null && !model.getEmail().isEmpty()) {
                    binding.partyProfileEmail.setText(model.getEmail());
                    binding.partyProfileEmailLayout.setVisibility(View.VISIBLE);
                }
                if (model.getNomineesName() != null && !model.getNomineesName().isEmpty()) {
                    binding.partyProfileNomineesName.setText(model.getNomineesName());
                }
                if (model.getNomineesFatherName() != null && !model.getNomineesFatherName().isEmpty()) {
                    binding.partyProfileNomineesFatherName.setText(model.getNomineesFatherName());
                }

                if (model.getNomineesAddress() != null) {
                    binding.partyProfileNomineesAddress.setText(model.getNomineesAddress().getLocality() + ", " + model.getNomineesAddress().getSubLocality() + ", " + model.getNomineesAddress().getSubAdmin() + ", " + model.getNomineesAddress().getDistrict() + ", " + model.getNomineesAddress().getCountry() + ", " + model.getNomineesAddress().getPostelCode());
                }
                if (model.getNomineesEmail() != null && !model.getNomineesEmail().isEmpty()) {
                    binding.partyProfileNomineesEmail.setText(model.getNomineesEmail());
                }
                if (model.getNomineesPhone() != null && !model.getNomineesPhone().isEmpty()) {
                    // The nominee's phone is prefixed with the nominee's own country code.
                    binding.partyProfileNomineesPhone.setText("+" + model.getNomineesCC() + model.getNomineesPhone());
                }
            });
        }

        // Each row opens an editor with "itemId" set to the party id. The "update" value tells a
        // shared editor which field to change, e.g. "FatherName" here and "nomineesFName" for the
        // nominee's father name.
        binding.partyProfileFathersNameLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, UpdateFatherNameActivity.class);
            intent.putExtra("itemId", partyId);
            intent.putExtra("update", "FatherName");
            startActivity(intent);
        });
        binding.partyProfileAddressLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, UpdateAddressActivity.class);
            intent.putExtra("itemId", partyId);
            intent.putExtra("update", "address");
            startActivity(intent);
        });
        binding.partyProfilePhoneLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, UpdatePhoneActivity.class);
            intent.putExtra("itemId", partyId);
            intent.putExtra("update", "phone");
            // The country code and number are recovered from the displayed text, so they reflect
            // the last profile shown. If no number was shown, the text the layout holds is parsed
            // instead.
            intent.putExtra("cc", ExtractTenDigitNumber.ExtractCountryCode(binding.partyProfileNumber.getText().toString()));
            intent.putExtra("number", ExtractTenDigitNumber.ExtractNumber(binding.partyProfileNumber.getText().toString()));
            startActivity(intent);
        });
        binding.partyProfileEmailLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, UpdateEmailActivity.class);
            intent.putExtra("itemId", partyId);
            intent.putExtra("update", "email");
            startActivity(intent);
        });

        binding.partyProfileNomineesFullNameLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, UpdateFullNameActivity.class);
            intent.putExtra("itemId", partyId);
            intent.putExtra("update", "nomineesName");
            startActivity(intent);
        });
        binding.partyProfileNomineesFatherNameLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, UpdateFatherNameActivity.class);
            intent.putExtra("itemId", partyId);
            intent.putExtra("update", "nomineesFName");
            startActivity(intent);
        });
        binding.partyProfileNomineesAddressLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, UpdateAddressActivity.class);
            intent.putExtra("itemId", partyId);
            intent.putExtra("update", "nomineesAddress");
            startActivity(intent);
        });
        // Unlike the party phone row, this one sends no "cc" or "number" extras.
        binding.partyProfileNomineesPhoneLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, UpdatePhoneActivity.class);
            intent.putExtra("itemId", partyId);
            intent.putExtra("update", "nomineesPhone");
            startActivity(intent);
        });
        binding.partyProfileNomineesEmailLayout.setOnClickListener(v -> {
            Intent intent = new Intent(PartyProfileActivity.this, UpdateEmailActivity.class);
            intent.putExtra("itemId", partyId);
            intent.putExtra("update", "nomineesEmail");
            startActivity(intent);
        });
    }

    /**
     * Reads partyId from the intent again and queries Apps/HandBook/<collection> for documents
     * whose "itemId" equals it. Each match is deleted with its own request, not a batch, so some
     * can be deleted while others fail. Query errors and per-document errors are only logged.
     */
    private void deleteDocuments(FirebaseFirestore firestore, String userId, String collection) {
        String partyId = getIntent().getStringExtra("partyId");
        firestore.collection("Apps")
                .document("HandBook")
                .collection(collection)
                .whereEqualTo("itemId", partyId)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            document.getReference().delete()
                                    .addOnSuccessListener(aVoid -> Log.d(TAG, "DocumentSnapshot successfully deleted"))
                                    .addOnFailureListener(e -> Log.w(TAG, "Error deleting document", e));
                        }
                    } else {
                        Log.w(TAG, "Error deleting documents from '" + collection + "' collection.", task.getException());
                    }
                });

    }
}
