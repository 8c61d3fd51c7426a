/*
 * Shows one ledger entry in detail together with the party it belongs to. The "itemId" extra feeds
 * PartyViewModel, which fills the party's name and number and supplies the call button's number.
 * The "billId" extra names a document in Apps/HandBook/chats whose live snapshots fill the amount,
 * type, title, bill number and dates. A bottom menu can delete that document after a confirmation
 * dialog, and the snapshot listener registered in onCreate is removed in onDestroy.
 */
package com.mivitra.handbook.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.mivitra.handbook.Model.PartyChatModel;
import com.mivitra.handbook.Model.PartyModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.databinding.ActivityItemViewBinding;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.viewmodel.PartyViewModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Objects;

public class ItemViewActivity extends AppCompatActivity {
    private ActivityItemViewBinding binding;
    /**
     * Bottom menu built once in onCreate; its delete row opens the confirmation dialog.
     */
    private DialogPlus itemViewMenuDialogPlus;
    private PartyViewModel viewModel;
    private LoadingDialog loadingDialog;
    /**
     * Handle for the live Firestore listener, kept so onDestroy can detach it.
     */
    private ListenerRegistration entryListener;
    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.itemViewBackBtn.setOnClickListener(view -> finish());
        loadingDialog = new LoadingDialog(this);
        viewModel = new ViewModelProvider(this).get(PartyViewModel.class);

        // Created once and reused, so every tap on the menu button shows the same holder view and
        // listeners.
        itemViewMenuDialogPlus = DialogPlus.newDialog(ItemViewActivity.this)
                .setContentHolder(new ViewHolder(R.layout.item_view_menu))
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.dialog_botoom_bg_shape)
                .create();

        binding.itemViewMenuBtn.setOnClickListener(view -> itemViewMenuDialogPlus.show());

        // The header number has no "+", while the call button adds one.
        viewModel.getPartyProfile(getIntent().getStringExtra("itemId")).observe(this, partyModel -> {
            binding.itemViewFullName.setText(partyModel.getName());
            binding.itemViewNumber.setText(partyModel.getCc() + partyModel.getNumber());
        });

        binding.itemViewCallBtn.setOnClickListener(view -> {
            // Each tap dials the profile shown above once; before it arrives a tap does nothing.
            PartyModel partyModel = viewModel.getMutableLiveData().getValue();
            if (partyModel != null) {
                String phoneNumber = "+" + partyModel.getCc() + partyModel.getNumber();
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + phoneNumber));

                // Without CALL_PHONE, the permission is requested with request code 1 and no
                // call is started for this tap.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    startActivity(callIntent);
                }
            }
        });

        // The "billId" extra is required. requireNonNull throws if it is missing, so onCreate
        // fails. A null snapshot leaves the fields untouched. The listener is removed in onDestroy.
        entryListener = firebaseFirestore.collection("Apps")
                .document("HandBook")
                .collection("chats")
                .document(Objects.requireNonNull(getIntent().getStringExtra("billId")))
                .addSnapshotListener((value, error) -> {
                    if (value != null) {
                        // Maps the snapshot to PartyChatModel; a missing or deleted document gives
                        // null and leaves the views as they were.
                        PartyChatModel partyChatModel = value.toObject(PartyChatModel.class);
                        if (partyChatModel != null) {
                            // The plain message is set first and the switch may then add an arrow:
                            // up for "gave" and "sale", down for "got" and "purchase". For
                            // example, type "sale" with message "500" shows "↑ 500". Type "text"
                            // keeps the plain message but retitles the field to Note, and any
                            // other type keeps the plain message.
                            binding.itemViewAmount.setText(partyChatModel.getMessage());
                            switch (partyChatModel.getType()) {
                                case "gave":
                                case "sale":
                                    binding.itemViewAmount.setText("↑ " + partyChatModel.getMessage());
                                    break;
                                case "got":
                                case "purchase":
                                    binding.itemViewAmount.setText("↓ " + partyChatModel.getMessage());
                                    break;
                                case "text":
                                    binding.itemViewAmountTitle.setText("Note");
                                    break;
                            }

                            // Title and bill number are shown only when non-empty. Once shown they
                            // stay visible on later snapshots, because nothing hides them again.
                            if (partyChatModel.getTitle() != null && !partyChatModel.getTitle().isEmpty()) {
                                binding.itemViewTitle.setText(partyChatModel.getTitle());
                                binding.itemViewTitle.setVisibility(View.VISIBLE);
                            }
                            if (partyChatModel.getBillNo() != null && !partyChatModel.getBillNo().isEmpty()) {
                                binding.itemViewBillNo.setText(partyChatModel.getBillNo());
                                binding.itemViewBillNo.setVisibility(View.VISIBLE);
                            }
                            binding.itemViewType.setText(partyChatModel.getType());
                            binding.itemViewDate.setText(partyChatModel.getDate());
                            binding.itemViewAdt.setText(partyChatModel.getaDt());
                        }
                    }
                });


        // Looked up once from the menu's holder view, which exists once create() has returned.
        LinearLayout deleteBillLayout = itemViewMenuDialogPlus.getHolderView().findViewById(R.id.item_view_menu_delete_layout);

        deleteBillLayout.setOnClickListener(viewDeleteBtn -> {
            View dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.delete, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            Button cancelButton = dialogView.findViewById(R.id.delete_item_cancel_btn);
            Button deleteButton = dialogView.findViewById(R.id.delete_item_delete_btn);

            cancelButton.setOnClickListener(view -> alertDialog.dismiss());

            // Deletes the chats document named by billId. On success the activity finishes, which
            // also detaches the listener in onDestroy. On failure the loading dialog closes but
            // the confirmation dialog stays open, so the user can try again.
            deleteButton.setOnClickListener(view -> {
                loadingDialog.show();
                FirebaseFirestore.getInstance().collection("Apps")
                        .document("HandBook")
                        .collection("chats")
                        .document(Objects.requireNonNull(getIntent().getStringExtra("billId")))
                        .delete()
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                loadingDialog.dismiss();
                                alertDialog.dismiss();
                                Toast.makeText(this, "Item Deleted Successfully.", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }).addOnFailureListener(e -> {
                            loadingDialog.dismiss();
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops snapshot delivery, so the callback no longer updates this activity's views after
        // it is destroyed.
        entryListener.remove();
    }
}
