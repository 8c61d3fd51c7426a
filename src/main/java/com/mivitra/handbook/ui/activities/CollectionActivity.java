/*
 * Shows the signed-in user's money totals across their "chats" entries, above a searchable list of
 * parties. The party list comes from PartyViewModel LiveData into CollectionAdapter, and the
 * search box drives that adapter's filter. The totals come from one Firestore query whose
 * completion callback sums chat and bill entries and writes three labels. ShowSearchBar and
 * HideSearchBar swap the toolbar and summary layout with the search bar using a circular reveal,
 * and they show or hide the keyboard.
 */
package com.mivitra.handbook.ui.activities;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.Model.PartyChatModel;
import com.mivitra.handbook.databinding.ActivityCollectionBinding;
import com.mivitra.handbook.ui.adapters.CollectionAdapter;
import com.mivitra.handbook.viewmodel.PartyViewModel;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class CollectionActivity extends AppCompatActivity {
    private ActivityCollectionBinding binding;
    /**
     * Read when the activity object is constructed; onCreate calls getUid on it, so a user must
     * already be signed in.
     */
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    /**
     * Null until the first non-empty party list arrives, which is why the search watcher checks
     * for null.
     */
    private CollectionAdapter collectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.collectionBackBtn.setOnClickListener(view -> finish());
        binding.collectionSearchBtn.setOnClickListener(this::ShowSearchBar);
        binding.collectionSearchBoxStartIcon.setOnClickListener(this::HideSearchBar);
        binding.collectionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        PartyViewModel partyViewModel = new ViewModelProvider(this).get(PartyViewModel.class);
        partyViewModel.getPartyListLiveData().observe(this, partyModels -> {
            // A null or empty list keeps the previous adapter, or none at all.
            if (partyModels != null && !partyModels.isEmpty()) {
                collectionAdapter = new CollectionAdapter(partyModels, this);
                binding.collectionRecyclerView.setAdapter(collectionAdapter);
            }
        });
        binding.collectionSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (collectionAdapter != null) {
                    // The filter runs on every keystroke against whichever adapter is current.
                    collectionAdapter.getFilter().filter(charSequence.toString());
                }
                if (!TextUtils.isEmpty(charSequence)) {
                    binding.collectionSearchBoxEndIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.collectionSearchBoxEndIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.collectionSearchBoxEndIcon.setOnClickListener(view -> {
            // Setting empty text also fires onTextChanged, which resets the filter to the full
            // list.
            binding.collectionSearchBox.setText("");
            binding.collectionSearchBoxEndIcon.setVisibility(View.GONE);
        });
        // The counters are AtomicInteger so the completion lambda can add to them while the locals
        // stay effectively final.
        final AtomicInteger collection = new AtomicInteger(0);
        final AtomicInteger totalBills = new AtomicInteger(0);
        // A one-time get rather than a listener, so the totals are computed once per onCreate and
        // don't refresh on later changes.
        firebaseFirestore.collection("Apps").document("HandBook").collection("chats")
                .whereEqualTo("uId", firebaseUser.getUid())
                .get()
                .addOnCompleteListener(task -> {
                   if (task.isSuccessful()) {
                       for (DocumentSnapshot snapshot : task.getResult()) {
                           // Chat entries hold their amount as message text; "got" and "sale" add
                           // to collection, "gave" and "purchase" add to bills, and any other type
                           // adds nothing.
                           if (Objects.equals(snapshot.getString("status"), "chat")) {
                               PartyChatModel chatModel = snapshot.toObject(PartyChatModel.class);
                               if (chatModel != null && chatModel.getType() != null) {
                                   try {
                                       int amount = Integer.parseInt(chatModel.getMessage());
                                       if (chatModel.getType().equals("got") || chatModel.getType().equals("sale")) {
                                           collection.addAndGet(amount);
                                       } else if (chatModel.getType().equals("gave") || chatModel.getType().equals("purchase")) {
                                           totalBills.addAndGet(amount);
                                       }
                                   } catch (NumberFormatException e) {
                                       e.printStackTrace();
                                   }
                               }
                           } else if (Objects.equals(snapshot.getString("status"), "bill")) {
                               // A bill entry adds its paid amount to collection and its total to
                               // bills; statuses other than "chat" and "bill" are ignored.
                               BillModel billModel = snapshot.toObject(BillModel.class);
                               if (billModel != null) {
                                   collection.addAndGet(Integer.parseInt(billModel.getPaid()));
                                   totalBills.addAndGet(Integer.parseInt(billModel.getTotal()));
                               }
                           }
                       }
                       // Worked example: a "got" chat of 100, a "gave" chat of 40 and a bill with
                       // paid 50 and total 200 give collection 150 and bills 240, so the balance
                       // shows 390 and the dues show 240 - 150 = 90.
                       int totalCollection = collection.get();
                       int totalBillsAmount = totalBills.get();
                       int totalBalance = totalBillsAmount + totalCollection;
                       binding.collectionTotalBalance.setText(String.valueOf(totalBalance));
                       binding.collctionTotalCollection.setText(String.valueOf(totalCollection));
                       binding.collectionTotalDues.setText(String.valueOf(totalBillsAmount - totalCollection));
                   }
                });
    }

    private void ShowSearchBar(View view) {
        // The reveal starts at the centre of the tapped button, measured in its parent's
        // coordinates; the end radius is the bar's diagonal, so the circle covers the whole bar.
        int x = (view.getLeft() + view.getRight()) / 2;
        int y = (view.getTop() + view.getBottom()) / 2;

        float startRadius = 0;
        float endRadius = (float) Math.hypot(binding.collectionSearchBar.getWidth(), binding.collectionSearchBar.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(binding.collectionSearchBar, x, y, startRadius, endRadius);
        animator.start();
        binding.collectionSearchBar.setVisibility(View.VISIBLE);
        // The summary and toolbar are hidden while searching; HideSearchBar brings both back.
        binding.collectionsLayout.setVisibility(View.GONE);
        binding.collectionToolBar.setVisibility(View.GONE);
        binding.collectionSearchBar.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.collectionSearchBox, InputMethodManager.SHOW_IMPLICIT);
    }

    private void HideSearchBar(View view) {
        int x = (view.getLeft() + view.getRight()) / 2;
        int y = (view.getTop() + view.getBottom()) / 2;

        float startRadius = 0;
        // The toolbar is revealed in the same way, from the centre of the search box's start icon.
        float endRadius = (float) Math.hypot(binding.collectionToolBar.getWidth(), binding.collectionToolBar.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(binding.collectionToolBar, x, y, startRadius, endRadius);
        animator.start();
        binding.collectionToolBar.setVisibility(View.VISIBLE);
        binding.collectionsLayout.setVisibility(View.VISIBLE);
        binding.collectionSearchBar.setVisibility(View.GONE);
        // Clearing the box also clears the adapter filter through the watcher, so the full list
        // shows again.
        binding.collectionSearchBox.setText("");
        binding.collectionSearchBox.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.collectionSearchBox.getWindowToken(), 0);
    }
}
