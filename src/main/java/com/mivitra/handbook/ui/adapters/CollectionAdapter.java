/*
 * RecyclerView adapter that lists parties with their name, category, an optional filter date, and
 * a dues figure worked out from Firestore for each row. Tapping a row opens PartyChatActivity, and
 * tapping the photo opens PartyProfileActivity; both get the party id as "partyId". The Filter
 * searches backup, a copy taken in the constructor, and writes its matches back into partyList in
 * place. partyList is therefore both the list shown and the list the filter rewrites.
 */
package com.mivitra.handbook.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.Model.PartyChatModel;
import com.mivitra.handbook.Model.PartyModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.ui.activities.PartyChatActivity;
import com.mivitra.handbook.ui.activities.PartyProfileActivity;
import com.mivitra.handbook.utils.CircularImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> implements Filterable {

    /**
     * This is the caller's own list object, and publishResults clears and refills it.
     */
    private final List<PartyModel> partyList;
    /**
     * This is a snapshot from the constructor. Parties added to partyList later are not in backup,
     * so they disappear after the next filter pass.
     */
    private final ArrayList<PartyModel> backup;
    private final Context context;

    public CollectionAdapter(List<PartyModel> partyList, Context context) {
        this.partyList = partyList;
        this.backup = new ArrayList<>(partyList);
        this.context = context;
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item, parent, false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionAdapter.CollectionViewHolder holder, int position) {
        PartyModel party = partyList.get(position);

        // A null fDate hides the view with GONE, so a recycled row does not keep the previous
        // party's date.
        if (party.getfDate() != null) {
            holder.filterDate.setText(party.getfDate());
            holder.filterDate.setVisibility(View.VISIBLE);
        } else {
            holder.filterDate.setVisibility(View.GONE);
        }
        holder.name.setText(party.getName());
        holder.category.setText(party.getCategory());
        // Each bind issues its own query for this party. The TextView is cleared and tagged with
        // the party id, and a result is written only while the row still shows that party.
        holder.dues.setText("");
        holder.dues.setTag(party.getId());
        GetDues(party.getId(), holder.dues);
        // Both listeners capture the party for this bind and are replaced each time the holder is
        // rebound.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PartyChatActivity.class);
            intent.putExtra("partyId", party.getId());
            context.startActivity(intent);
        });
        holder.photo.setOnClickListener(v -> {
            Intent intent = new Intent(context, PartyProfileActivity.class);
            intent.putExtra("partyId", party.getId());
            context.startActivity(intent);
        });

    }

    /**
     * Fetches every chats document whose itemId equals the party id and adds its amounts into got
     * and gave. It then shows gave minus got. The counters are AtomicIntegers because the lambda
     * can only capture effectively final holders. Example: a "sale" chat of 500, a "gave" chat of
     * 200, and a bill with total 1000 and paid 300 give got = 500 + 300 = 800 and gave = 200 +
     * 1000 = 1200, so the row shows "₹ 400".
     */
    private void GetDues(String itemId, TextView dues) {
        AtomicInteger got = new AtomicInteger(0);
        AtomicInteger gave = new AtomicInteger(0);

        FirebaseFirestore.getInstance().collection("Apps").document("HandBook")
                .collection("chats").whereEqualTo("itemId", itemId)
                .get().addOnCompleteListener(task -> {
                    // If the query fails, the dues text stays empty.
                    if (task.isSuccessful() && Objects.equals(dues.getTag(), itemId)) {
                        for (DocumentSnapshot snapshot : task.getResult()) {
                            // For chat entries, the amount is the message text. Types "got" and
                            // "sale" add to got, "gave" and "purchase" add to gave, and any other
                            // type is ignored.
                            if (Objects.equals(snapshot.getString("status"), "chat")) {
                                PartyChatModel partyChat = snapshot.toObject(PartyChatModel.class);
                                if (partyChat != null) {
                                    if (partyChat.getType() != null) {
                                        try {
                                            // A message that is not a whole number, such as "12.5"
                                            // or plain words, throws here and is caught, so that
                                            // entry adds nothing.
                                            int amount = Integer.parseInt(partyChat.getMessage());

                                            if (partyChat.getType().equals("got") || partyChat.getType().equals("sale")) {
                                                got.addAndGet(amount);
                                            } else if (partyChat.getType().equals("gave") || partyChat.getType().equals("purchase")) {
                                                gave.addAndGet(amount);
                                            }
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else if (Objects.equals(snapshot.getString("status"), "bill")) {
                                // A bill's total counts as given, and its paid amount counts as
                                // received.
                                BillModel partyBill = snapshot.toObject(BillModel.class);
                                if (partyBill != null) {
                                    // A bill whose paid or total is not a whole number is
                                    // skipped by the catch, like a chat amount.
                                    try {
                                        // Both values are parsed before either counter changes, so
                                        // a bill adds both amounts or neither.
                                        int paid = Integer.parseInt(partyBill.getPaid());
                                        gave.addAndGet(Integer.parseInt(partyBill.getTotal()));
                                        got.addAndGet(paid);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // The result is shown after the rupee sign and can be negative. For
                        // example, got 700 and gave 550 show "₹ -150".
                        dues.setText("\u20b9 " + (gave.get() - got.get()));
                    }
                });

    }

    @Override
    public int getItemCount() {
        return partyList.size();
    }

    /**
     * The fields are public so onBindViewHolder can fill them directly. Each is found once when
     * the holder is created.
     */
    public static class CollectionViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView photo;
        public TextView name;
        public TextView category;
        public TextView dues;
        public TextView filterDate;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.customer_item_photo);
            name = itemView.findViewById(R.id.customer_item_full_name);
            category = itemView.findViewById(R.id.customer_item_category);
            dues = itemView.findViewById(R.id.customer_item_dues);
            filterDate = itemView.findViewById(R.id.collection_item_filter_date);
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * performFiltering builds a new list from backup, and publishResults copies it into partyList.
     * A party matches when its name, number or category contains the query, ignoring case. The
     * else-if chain checks them in that order and adds each party at most once. For example, "ra"
     * matches a category "Traders".
     */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<PartyModel> filterList = new ArrayList<>();

            // An empty query restores every party from backup.
            if (charSequence.toString().isEmpty()) {
                filterList.addAll(backup);
            } else {
                for (PartyModel partyItem : backup) {
                    if (!TextUtils.isEmpty(partyItem.getName()) &&
                            partyItem.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterList.add(partyItem);
                    } else if (!TextUtils.isEmpty(partyItem.getNumber()) &&
                            partyItem.getNumber().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterList.add(partyItem);
                    } else if (!TextUtils.isEmpty(partyItem.getCategory()) &&
                            partyItem.getCategory().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterList.add(partyItem);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filterList;
            return filterResults;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A non-ArrayList result only logs and leaves the list as it was. Otherwise the
            // contents are replaced and every row is redrawn.
            if (filterResults.values instanceof ArrayList<?>) {
                partyList.clear();
                partyList.addAll((ArrayList<PartyModel>) filterResults.values);
                notifyDataSetChanged();
            } else {
                Log.d("TAG", "error");
            }
        }
    };
}
