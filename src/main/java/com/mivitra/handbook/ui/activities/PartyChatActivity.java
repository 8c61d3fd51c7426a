/*
 * Shows a live list of chat and bill entries for the party whose id arrives in the "partyId"
 * extra. A Firestore snapshot listener on the "chats" collection, filtered by itemId, rebuilds the
 * whole list and sets a new adapter on each change, marking the first entry seen for each date.
 * The header and the call button both read the party profile from PartyViewModel. Buttons open
 * PartyAddChatActivity, CreateBillActivity and PartyProfileActivity with the same partyId, and the
 * listener registration is kept so that onDestroy can detach it.
 */
package com.mivitra.handbook.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.Model.PartyChatModel;
import com.mivitra.handbook.Model.PartyModel;
import com.mivitra.handbook.databinding.ActivityPartyChatBinding;
import com.mivitra.handbook.ui.adapters.PartyChatAdapter;
import com.mivitra.handbook.viewmodel.PartyViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PartyChatActivity extends AppCompatActivity {
    private ActivityPartyChatBinding binding;
    private PartyViewModel viewModel;
    private ListenerRegistration chatListener;
    
    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartyChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.partyChatBackBtn.setOnClickListener(v -> finish());
        String partyId = getIntent().getStringExtra("partyId");
        // Call Btn
        // Each tap dials the profile shown in the header once; before it arrives a tap does nothing.
        binding.partyChatCallBtn.setOnClickListener(v -> {
            // viewModel is assigned later in onCreate, but clicks only arrive after onCreate
            // returns, so it is set by then.
            PartyModel partyModel = viewModel.getMutableLiveData().getValue();
            if (partyModel != null) {
                // The country code and the number are joined after a plus sign, so cc "12" and
                // number "345" dial "+12345".
                String phoneNumber = "+" + partyModel.getCc() + partyModel.getNumber();
                
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                // Without CALL_PHONE the tap only asks for the permission with request code 1; no
                // call is placed until a later tap finds the permission granted.
                if (ContextCompat.checkSelfPermission(PartyChatActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request the permission
                    ActivityCompat.requestPermissions(PartyChatActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    // Permission granted, place the call
                    startActivity(intent);
                }
                
            }
        });
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.partyChatRecyclerView.setLayoutManager(layoutManager);
        // The listener is removed in onDestroy.
        chatListener = firebaseFirestore.collection("Apps").document("HandBook").collection("chats")
                .whereEqualTo("itemId", partyId)
                .addSnapshotListener((snapshot, e) -> {
                    // On error the current list is left as it is; the progress bar stops and the
                    // error is shown.
                    if (e != null) {
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
             
                    // Holds both PartyChatModel and BillModel objects, which is why its element
                    // type is Object.
                    List<Object> partyItems = new ArrayList<>();
                    // Dates already met in this pass. Only the first entry with a given date gets
                    // setfDate, so documents dated A, A and B mark the first and the third. The
                    // query has no orderBy, so "first" follows the order of the snapshot.
                    ArrayList<String> dateArrayList = new ArrayList<>();
                    for (DocumentSnapshot documentSnapshot : snapshot) {
                        // Documents whose status is neither "chat" nor "bill" are left out of the
                        // list.
                        if (Objects.equals(documentSnapshot.getString("status"), "chat")) {
                            PartyChatModel partyChatModel = documentSnapshot.toObject(PartyChatModel.class);
                            partyChatModel.setId(documentSnapshot.getId());
                            String dateStr = partyChatModel.getDate();
                            if (!dateArrayList.contains(dateStr)) {
                                dateArrayList.add(dateStr);
                                partyChatModel.setfDate(dateStr);
                                partyItems.add(partyChatModel);
                            }else {
                                partyItems.add(partyChatModel);
                            }
                        } else if (Objects.equals(documentSnapshot.getString("status"), "bill")) {
                            BillModel billModel = documentSnapshot.toObject(BillModel.class);
                            billModel.setId(documentSnapshot.getId());
                            String dateStr = billModel.getDate();
                            if (!dateArrayList.contains(dateStr)) {
                                dateArrayList.add(dateStr);
                                billModel.setfDate(dateStr);
                                partyItems.add(billModel);
                            }else {
                                partyItems.add(billModel);
                            }
                        }
                    }
                    // A new adapter is set on every snapshot, so each change replaces the whole
                    // list rather than updating single rows.
                    if (!partyItems.isEmpty()) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.partyEmptyChatLayout.setVisibility(View.GONE);
                        binding.partyChatRecyclerView.setVisibility(View.VISIBLE);
                        PartyChatAdapter adapter = new PartyChatAdapter(partyItems);
                        binding.partyChatRecyclerView.setAdapter(adapter);
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.partyChatRecyclerView.setVisibility(View.GONE);
                        binding.partyEmptyChatLayout.setVisibility(View.VISIBLE);
                    }
                    
                });
        
        binding.partyChatBackBtn.setOnClickListener(v -> finish());
        // Tapping the toolbar opens the profile of the same party.
        binding.partyChatToolBar.setOnClickListener(v -> {
            Intent profileIntent =new Intent(this, PartyProfileActivity.class);
            profileIntent.putExtra("partyId",partyId);
            startActivity(profileIntent);
        });
        viewModel = new ViewModelProvider(this).get(PartyViewModel.class);
        // The header is filled only once a non-null profile arrives; until then the call button
        // also does nothing.
        viewModel.getPartyProfile(partyId).observe(this, partyModel -> {
            if (partyModel != null){
                binding.partyChatFullName.setText(partyModel.getName());
                binding.partyChatCategory.setText(partyModel.getCategory());
            }
        });
        // The "response" extra makes PartyAddChatActivity start on the note layout.
        binding.partyChatMsgBtn.setOnClickListener(v -> {
            Intent chatIntent = new Intent(this, PartyAddChatActivity.class);
            chatIntent.putExtra("partyId", partyId);
            chatIntent.putExtra("response", "text");
            startActivity(chatIntent);
        });
        binding.partyChatBillList.setOnClickListener(v -> {
            Intent billIntent = new Intent(this,CreateBillActivity.class);
            billIntent.putExtra("partyId",partyId);
            startActivity(billIntent);
        });
        // No "response" extra is passed, so the add screen starts at spinner position 0.
        binding.partyChatAddItemBtn.setOnClickListener(v -> {
            Intent chatIntent =new Intent(this,PartyAddChatActivity.class);
            chatIntent.putExtra("partyId",partyId);
            startActivity(chatIntent);
        });
        
        
        
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the Firestore listener so that snapshots stop reaching this activity's views
        // after it is destroyed.
        chatListener.remove();
    }
}
