/*
 * Lists the signed-in user's entries from Apps/HandBook/chats and shows income and expense totals.
 * onCreate runs the same uId query twice. The first result builds a mixed list of PartyChatModel
 * and BillModel for PartyChatAdapter, marking the first entry of each date. The second result sums
 * amounts into the summary views. Both listeners run when their query completes, in no fixed order
 * relative to each other.
 */
package com.mivitra.handbook.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.Model.PartyChatModel;
import com.mivitra.handbook.databinding.ActivityReportBinding;
import com.mivitra.handbook.ui.adapters.PartyChatAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReportActivity extends AppCompatActivity {
    private ActivityReportBinding binding;
    /**
     * Taken when the activity object is created. Both queries call getUid on it, so a user must
     * already be signed in when this screen opens.
     */
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.reportBackBtn.setOnClickListener(v -> finish());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.reportRecyclerView.setLayoutManager(linearLayoutManager);

        firebaseFirestore.collection("Apps").document("HandBook").collection("chats")
                .whereEqualTo("uId", firebaseUser.getUid())
                .get()
                .addOnCompleteListener(task -> {
                    // Only the first entry seen for each date, in the order Firestore returns the
                    // documents, gets setfDate. For example, with three entries on one date, only
                    // the first carries fDate.
                    List<String> fetchedDates = new ArrayList<>();
                    if (task.isSuccessful()) {
                        List<Object> chatList = new ArrayList<>();
                        for (DocumentSnapshot ds : task.getResult()) {
                            // Chat entries of these four types and every bill are listed. Any other
                            // chat type is skipped.
                            if (Objects.equals(ds.getString("type"), "gave") || Objects.equals(ds.getString("type"), "got") || Objects.equals(ds.getString("type"), "sale") || Objects.equals(ds.getString("type"), "purchase") || Objects.equals(ds.getString("status"), "bill")) {
                                // The outer check lets in any document with status "bill"
                                // regardless of type. A document with a listed type but a status
                                // other than "chat" or "bill" passes the check yet matches neither
                                // branch, so it is not added.
                                if (Objects.equals(ds.getString("status"), "chat")) {
                                    PartyChatModel model = ds.toObject(PartyChatModel.class);
                                    model.setId(ds.getId());
                                    String date = model.getDate();
                                    if (!fetchedDates.contains(date)) {
                                        // This is a new date
                                        fetchedDates.add(date);
                                        // Set a flag or some indicator for the UI layer
                                        model.setfDate(date);
                                    }
                                    chatList.add(model);
                                } else if (Objects.equals(ds.getString("status"), "bill")) {
                                    BillModel model = ds.toObject(BillModel.class);
                                    model.setId(ds.getId());
                                    String date = model.getDate();
                                    if (!fetchedDates.contains(date)) {
                                        // This is a new date
                                        fetchedDates.add(date);
                                        // Set a flag or some indicator for the UI layer
                                        model.setfDate(date);
                                    }
                                    chatList.add(model);
                                }
                            }
                        }
                        // The recycler view is made visible only in the non-empty branch. Both the
                        // empty and the failure paths just hide the progress bar.
                        if (chatList.isEmpty()) {
                            binding.reportEmptyChatLayout.setVisibility(View.VISIBLE);
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.reportRecyclerView.setVisibility(View.VISIBLE);
                            PartyChatAdapter chatAdapter = new PartyChatAdapter(chatList);
                            binding.reportRecyclerView.setAdapter(chatAdapter);
                        }
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(this, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


        firebaseFirestore.collection("Apps").document("HandBook").collection("chats")
                .whereEqualTo("uId", firebaseUser.getUid())
                .get()
                .addOnCompleteListener(task -> {
                    // If this second query fails, the summary views are left untouched and no
                    // message is shown.
                    if (task.isSuccessful()) {
                        // Totals are int sums. Every chat message of a counted type and every bill
                        // total must parse as an int, or Integer.parseInt throws
                        // NumberFormatException.
                        int totalIncome = 0;
                        int totalExpense = 0;
                        for (DocumentSnapshot ds : task.getResult()) {
                            if (Objects.equals(ds.getString("status"), "chat")) {
                                PartyChatModel model = ds.toObject(PartyChatModel.class);
                                if (model != null) {
                                    // Chat types other than the four listed add nothing to either
                                    // total.
                                    switch (model.getType()) {
                                        case "got":
                                        case "sale":
                                            totalIncome += Integer.parseInt(model.getMessage());
                                            break;
                                        case "gave":
                                        case "purchase":
                                            totalExpense += Integer.parseInt(model.getMessage());
                                            break;
                                    }
                                }
                            } else if (Objects.equals(ds.getString("status"), "bill")) {
                                BillModel billModel = ds.toObject(BillModel.class);
                                if(billModel != null) {
                                    // The match is case-sensitive on "Sale". Unlike chats, any
                                    // other bill type, including "sale", counts as expense.
                                    if (billModel.getType().equals("Sale")) {
                                        totalIncome += Integer.parseInt(billModel.getTotal());
                                    } else {
                                        totalExpense += Integer.parseInt(billModel.getTotal());
                                    }
                                }
                            }
                        }
                        // Worked through: a "got" of 500, a "sale" of 300 and a "purchase" of 200
                        // give amount 1000, profit 600, investment 200 and earnings 800.
                        binding.reportTotalAmount.setText(String.valueOf(totalIncome + totalExpense));
                        // Counts every document the query returned, including ones that were not
                        // summed or listed.
                        binding.reportTotalItem.setText(String.valueOf(task.getResult().size()));
                        binding.reportTotalProfit.setText(String.valueOf(totalIncome - totalExpense));
                        binding.reportTotalInvestment.setText(String.valueOf(totalExpense));
                        binding.reportTotalEarnings.setText(String.valueOf(totalIncome));
                    }
                });

    }
}
