/*
 * Shows the signed-in user's party counts by category, together with earnings, expenses and their
 * difference, read from Firestore. onCreate runs two independent queries, both filtered by uId,
 * and each fills its own views when it returns, in whichever order they finish. Party counts come
 * from the "party" collection. Money totals come from the "chats" collection, where documents
 * marked status "chat" and status "bill" are read into different models and summed.
 */
package com.mivitra.handbook.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.Model.PartyChatModel;
import com.mivitra.handbook.Model.PartyModel;
import com.mivitra.handbook.databinding.ActivityDashboardBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class DashboardActivity extends AppCompatActivity {
    private ActivityDashboardBinding binding;
    /**
     * Captured when the activity is constructed; both queries call getUid on it without a null
     * check, so a signed-in user is required.
     */
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.dashboardBackBtn.setOnClickListener(v -> finish());
        binding.dashboardFilterBtn.setOnClickListener(v -> Toast.makeText(this, "this is coming soon.", Toast.LENGTH_SHORT).show());

        // AtomicIntegers act as counters the completion lambda can change, since local ints used
        // inside a lambda must be effectively final.
        AtomicInteger partyCustomers = new AtomicInteger();
        AtomicInteger partyShopper = new AtomicInteger();
        AtomicInteger partyRetailer = new AtomicInteger();
        AtomicInteger partyDistributor = new AtomicInteger();
        AtomicInteger partySupplier = new AtomicInteger();

        firebaseFirestore.collection("Apps").document("HandBook").collection("party")
                .whereEqualTo("uId", firebaseUser.getUid()).get().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        List<PartyModel> partyLists = new ArrayList<>();
                        // Counters are reset before counting, so they hold only this result.
                        partyCustomers.set(0);
                        partyShopper.set(0);
                        partyRetailer.set(0);
                        partyDistributor.set(0);
                        partySupplier.set(0);

                        for (QueryDocumentSnapshot document : task.getResult()) {
                            PartyModel partyModel = document.toObject(PartyModel.class);
                            partyLists.add(partyModel);
                            // Matching is exact and case-sensitive; other categories count only
                            // toward the total, and a null category makes the String switch throw.
                            switch (partyModel.getCategory()) {
                                case "Customer":
                                    partyCustomers.addAndGet(1);
                                    break;
                                case "Retailer":
                                    partyRetailer.addAndGet(1);
                                    break;
                                case "Shopper":
                                    partyShopper.addAndGet(1);
                                    break;
                                case "Distributor":
                                    partyDistributor.addAndGet(1);
                                    break;
                                case "Supplier":
                                    partySupplier.addAndGet(1);
                                    break;
                            }
                        }
                        // The total is the number of documents, so it can exceed the sum of the
                        // five category counts.
                        binding.dashboardTotalParty.setText(String.valueOf(partyLists.size()));
                        // String.valueOf on an AtomicInteger uses its toString, which is the
                        // current count.
                        binding.totalCustomers.setText(String.valueOf(partyCustomers));
                        binding.totalShopper.setText(String.valueOf(partyShopper));
                        binding.totalRetailer.setText(String.valueOf(partyRetailer));
                        binding.totalDistributor.setText(String.valueOf(partyDistributor));
                        binding.totalSupplier.setText(String.valueOf(partySupplier));
                    } else {
                        // A failed query is only logged, and the count views keep their layout
                        // values.
                        Log.d("ContentValues", "Error getting documents: ", task.getException());
                    }
                });

        firebaseFirestore.collection("Apps").document("HandBook").collection("chats")
                .whereEqualTo("uId", firebaseUser.getUid()).get().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        int earning = 0;
                        int expense = 0;
                        for (DocumentSnapshot document : task.getResult()) {

                            // Objects.equals tolerates a missing status field; documents with any
                            // other status are ignored.
                            if (Objects.equals(document.getString("status"), "chat")) {
                                PartyChatModel partyChatModel = document.toObject(PartyChatModel.class);
                                if (partyChatModel != null) {
                                    // The chat's message holds the amount, and parseInt throws if
                                    // it is not a whole number. Example: "sale" 500 and "gave" 200
                                    // give earning 500 and expense 200.
                                    switch (partyChatModel.getType()) {
                                        case "sale":
                                        case "got":
                                            earning += Integer.parseInt(partyChatModel.getMessage());
                                            break;
                                        case "purchase":
                                        case "gave":
                                            expense += Integer.parseInt(partyChatModel.getMessage());
                                            break;
                                    }
                                }
                            } else if (Objects.equals(document.getString("status"), "bill")) {
                                BillModel billModel = document.toObject(BillModel.class);
                                if (billModel != null) {
                                    // Only a bill type of exactly "Sale" adds to earnings; every
                                    // other type counts as expense. Adding a "Sale" bill of 1000
                                    // to the example above gives earning 1500.
                                    if (billModel.getType().equals("Sale")) {
                                        earning += Integer.parseInt(billModel.getTotal());
                                    } else {
                                        expense += Integer.parseInt(billModel.getTotal());
                                    }
                                }
                            }


                        }

                        // Profit is earning minus expense and can be negative; with earning 1500
                        // and expense 200 it shows 1300.
                        binding.dashboardProfit.setText(String.valueOf(earning - expense));
                        binding.dashboardTotalInvestment.setText(String.valueOf(expense));
                        binding.dashboardTotalEarnings.setText(String.valueOf(earning));
                    }
                });
    }
}
