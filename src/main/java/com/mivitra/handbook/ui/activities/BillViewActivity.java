/*
 * Shows one bill and lets the user call the bill's party or delete the bill. Two Intent extras
 * drive it: "itemId" picks the party whose name and number PartyViewModel supplies, and "billId"
 * picks both the bill document in the "chats" collection and the line items that BillItemViewModel
 * lists. A Firestore snapshot listener keeps the header fields current while the activity lives,
 * and onDestroy removes it. The bottom-sheet menu opens a confirmation dialog that deletes the
 * bill's line items, then the bill document, then closes the screen.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivitra.handbook.Model.BillItemModel;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.databinding.ActivityBillViewBinding;
import com.mivitra.handbook.ui.adapters.BillItemAdapter;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.viewmodel.BillItemViewModel;
import com.mivitra.handbook.viewmodel.PartyViewModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;
import java.util.Objects;

public class BillViewActivity extends AppCompatActivity {
    private static final String TAG = "ContentValues";
    private ActivityBillViewBinding binding;
    private DialogPlus billViewMenuDialogPlus;
    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can detach the Firestore listener; onCreate assigns it, and onCreate
     * always runs before onDestroy.
     */
    private ListenerRegistration billListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.billViewBackBtn.setOnClickListener(v -> finish());

        loadingDialog = new LoadingDialog(this);
        // The bottom-sheet menu is built once and reused on every menu tap; later code looks up
        // its delete row through the holder view.
        billViewMenuDialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.item_view_menu))
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.dialog_botoom_bg_shape)
                .create();

        binding.billViewMenuBtn.setOnClickListener(v -> billViewMenuDialogPlus.show());

        PartyViewModel partyViewModel = new ViewModelProvider(this).get(PartyViewModel.class);
        // Each emitted profile rewrites the name and number; the number shows as "+" then country
        // code then number, e.g. cc 91 and number 9876543210 give "+919876543210".
        partyViewModel.getPartyProfile(getIntent().getStringExtra("itemId")).observe(this, partyModel -> {
            binding.billViewFullName.setText(partyModel.getName());
            binding.billViewNumber.setText("+" + partyModel.getCc() + partyModel.getNumber());
        });

        binding.billViewCallBtn.setOnClickListener(v -> {
            // The dial string is read back from the label at tap time, so it is whatever the
            // profile observer last wrote there.
            String number = binding.billViewNumber.getText().toString();
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + number));
            // Without CALL_PHONE the tap only asks for it with request code 1 and places no call;
            // a later tap after granting dials directly, since ACTION_CALL starts the call without
            // showing the dialer.
            if (ContextCompat.checkSelfPermission(BillViewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(BillViewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                startActivity(callIntent);
            }
        });

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // requireNonNull makes a missing "billId" extra fail here, before any listener is
        // attached; the bill lives in the same "chats" collection as chat entries.
        final DocumentReference docRef = firestore.collection("Apps").document("HandBook")
                .collection("chats").document(Objects.requireNonNull(getIntent().getStringExtra("billId")));
        // Fires on every change to the bill document, so the amounts, date and type refresh in
        // place, until onDestroy removes it.
        billListener = docRef.addSnapshotListener((snapshot, e) -> {
            // On a listener error the views keep whatever values they showed last.
            if (e != null) {
                Log.e(TAG, "Error fetching document: ", e);
                return;
            }

            // Check if the data exists
            if (snapshot != null && snapshot.exists()) {
                BillModel billModel = snapshot.toObject(BillModel.class);

                if (billModel != null) {
                    // Amounts are shown as stored with arrow prefixes, e.g. total "500" and paid
                    // "200" render "Total Amount: ↑ 500" and "Paid Amount: ↓ 200".
                    binding.billViewTotalAmount.setText("Total Amount: ↑ " + billModel.getTotal());
                    binding.billViewPaidAmount.setText("Paid Amount: ↓ " + billModel.getPaid());
                    // The title and bill-number rows are visible only for non-empty values.
                    if (billModel.getTitle() != null && !billModel.getTitle().isEmpty()) {
                        binding.billViewTitle.setText(billModel.getTitle());
                        binding.billViewTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.billViewTitleLayout.setVisibility(View.GONE);
                    }

                    if (billModel.getBillNo() != null && !billModel.getBillNo().isEmpty()) {
                        binding.billViewBillNo.setText(billModel.getBillNo());
                        binding.billViewBillNoLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.billViewBillNoLayout.setVisibility(View.GONE);
                    }
                    binding.billViewDate.setText(billModel.getDate());
                    binding.billViewBilAdt.setText(billModel.getaDt());
                    binding.billViewType.setText(billModel.getType());
                } else {
                    Log.e(TAG, "Failed to parse document data");
                }
            } else {
                Log.e(TAG, "Document does not exist");
            }
        });
        BillItemViewModel billItemViewModel = new ViewModelProvider(this).get(BillItemViewModel.class);
        // Line items come from a separate lookup by the same bill id; every new list is handed to
        // setupRecyclerView.
        billItemViewModel.getBillItems(getIntent().getStringExtra("billId")).observe(this, this::setupRecyclerView);
        LinearLayout delete = billViewMenuDialogPlus.getHolderView().findViewById(R.id.item_view_menu_delete_layout);
        delete.setOnClickListener(v -> {
            // A fresh confirmation dialog is inflated on each tap of the menu's delete row.
            View deleteView = LayoutInflater.from(BillViewActivity.this).inflate(R.layout.delete, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(BillViewActivity.this);
            builder.setView(deleteView);

            AlertDialog deleteDialog = builder.create();
            deleteDialog.show();

            Button deleteButton = deleteView.findViewById(R.id.delete_item_delete_btn);
            Button cancelButton = deleteView.findViewById(R.id.delete_item_cancel_btn);
            cancelButton.setOnClickListener(view -> deleteDialog.dismiss());
            deleteButton.setOnClickListener(view -> {
                // The loading dialog stays up until one of the completion callbacks below
                // dismisses it.
                loadingDialog.show();

                // Line items are found by their billId field and each is deleted with its own
                // request; those deletes are only logged and are not awaited before the bill
                // document is deleted.
                FirebaseFirestore.getInstance().collection("Apps").document("HandBook")
                        .collection("billItem")
                        .whereEqualTo("billId", getIntent().getStringExtra("billId"))
                        .get()
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    document.getReference().delete()
                                            .addOnSuccessListener(aVoid -> Log.d(TAG, "DocumentSnapshot successfully deleted"))
                                            .addOnFailureListener(e -> Log.w(TAG, "Error deleting document", e));
                                }
                                // The bill document is deleted only after the item query
                                // succeeded; on success the activity finishes, which also removes
                                // the snapshot listener in onDestroy.
                                FirebaseFirestore.getInstance().collection("Apps").document("HandBook")
                                        .collection("chats").document(Objects.requireNonNull(getIntent().getStringExtra("billId")))
                                        .delete()
                                        .addOnCompleteListener(task1 -> {
                                            if (task1.isSuccessful()) {
                                                loadingDialog.dismiss();
                                                Toast.makeText(this, "Item Deleted Successfully.", Toast.LENGTH_SHORT).show();
                                                finish();
                                            }
                                        }).addOnFailureListener(e -> {
                                            loadingDialog.dismiss();
                                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        });
                            } else {
                                // If the item query fails nothing is deleted, and the user sees
                                // the query's error message.
                                loadingDialog.dismiss();
                                Toast.makeText(this, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                                Log.w(TAG, "Error deleting documents please try again.", task.getException());
                            }
                        });
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops snapshot callbacks from writing to binding after the activity is gone.
        billListener.remove();
    }

    private void setupRecyclerView(List<BillItemModel> billItems) {
        // Runs on every list emission and replaces the layout manager and adapter instead of
        // updating the existing ones.
        RecyclerView recyclerView = binding.billViewRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BillItemAdapter adapter = new BillItemAdapter(billItems);
        recyclerView.setAdapter(adapter);
    }
}
