/*
 * Shows a list of parties, each row with a name, a category and a dues figure worked out from
 * Firestore, and lets the list be narrowed by a text search. Binding a row starts an asynchronous
 * query on the chats collection for that party's id. The result is written back only if the row's
 * dues view still carries that id as its tag. Filtering reads from a snapshot taken in the
 * constructor, rewrites the list passed in, then redraws every row. Tapping a row opens the chat
 * screen and tapping the photo opens the profile screen, both given the party id as "partyId".
 */
package com.mivitra.handbook.ui.adapters;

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

public class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.PartyViewHolder> implements Filterable {
    /**
     * This is the caller's list itself, not a copy: the filter clears and refills it, so the
     * caller sees the filtered contents.
     */
    private final List<PartyModel> partyList;
    /**
     * Snapshot of the list taken at construction, and every search runs over it. Parties added to
     * partyList later are not searchable, and the next filter drops them.
     */
    private final ArrayList<PartyModel> backup;
    /**
     * Used only to start the chat and profile activities from row clicks.
     */
    private final Context context;

    public PartyAdapter(List<PartyModel> partyList, Context context) {
        this.partyList = partyList;
        this.backup = new ArrayList<>(partyList);
        this.context = context;
    }

    @NonNull
    @Override
    public PartyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.party_item, parent, false);
        return new PartyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull PartyViewHolder holder, int position) {
        PartyModel party = partyList.get(position);
        holder.name.setText(party.getName());
        holder.category.setText(party.getCategory());

        // Dues are queried again on every bind. The text is cleared and tagged with the party id,
        // so a recycled row shows neither its last party's dues nor a late result of that
        // party's query.
        holder.dues.setText("");
        holder.dues.setTag(party.getId());
        GetDues(party.getId(), holder.dues);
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
     * Sums one party's entries and writes the net figure into the given view. The counters are
     * AtomicInteger so that the completion lambda can add to them.
     */
    private void GetDues(String itemId, TextView dues) {
        AtomicInteger received = new AtomicInteger();
        AtomicInteger paid = new AtomicInteger();
        FirebaseFirestore.getInstance().collection("Apps").document("HandBook")
                .collection("chats").
                whereEqualTo("itemId", itemId)
                .get()
                .addOnCompleteListener(task -> {
                    // The tag test drops a result that arrives after the row was rebound to
                    // another party, and a failed query writes nothing.
                    if (task.isSuccessful() && Objects.equals(dues.getTag(), itemId)) {
                        for (DocumentSnapshot doc : task.getResult()) {

                            // Documents with any other status, and chats whose type is not one of
                            // the four below, add nothing.
                            if (Objects.equals(doc.getString("status"), "chat")) {
                                PartyChatModel chat = doc.toObject(PartyChatModel.class);
                                if (chat != null && chat.getType() != null) {
                                    try {
                                        // A message that is not a whole number, such as "abc", is
                                        // logged and the entry is skipped.
                                        int amount = Integer.parseInt(chat.getMessage());
                                        if (chat.getType().equals("got") || chat.getType().equals("sale")) {
                                            received.addAndGet(amount);
                                        } else if (chat.getType().equals("gave") || chat.getType().equals("purchase")) {
                                            paid.addAndGet(amount);
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else if (Objects.equals(doc.getString("status"), "bill")) {
                                BillModel model = doc.toObject(BillModel.class);
                                if (model != null) {
                                    // A bill whose paid or total is not a whole number is logged
                                    // and skipped, like a chat message.
                                    try {
                                        // Paid is parsed before either counter changes, and the
                                        // total's parse runs before its add. So a bill either adds
                                        // its total to paid and its paid to received, or adds
                                        // nothing at all if either field is bad.
                                        int billPaid = Integer.parseInt(model.getPaid());
                                        paid.addAndGet(Integer.parseInt(model.getTotal()));
                                        received.addAndGet(billPaid);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // Paid 500 and received 200 shows "₹ 300", and a negative result shows
                        // with its minus sign. If the query fails, the text stays empty.
                        int result = paid.get() - received.get();
                        dues.setText("₹ " + result);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return partyList.size();
    }

    public static class PartyViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView photo;
        public TextView name, category, dues;

        public PartyViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.customer_item_photo);
            name = itemView.findViewById(R.id.customer_item_full_name);
            category = itemView.findViewById(R.id.customer_item_category);
            dues = itemView.findViewById(R.id.customer_item_dues);
        }
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<PartyModel> filteredList = new ArrayList<>();
            // An empty query restores every party in the snapshot. The constraint must be
            // non-null, since toString is called on it.
            if (constraint.toString().isEmpty()) {
                filteredList.addAll(backup);
            } else {
                // Matches are case-insensitive substrings, checked on name, then number, then
                // category. The else-if chain adds a party at most once even when several fields
                // match. For "ra", a party named "Ravi" matches on its name.
                for (PartyModel party : backup) {
                    if (!TextUtils.isEmpty(party.getName()) && party.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(party);

                    } else if (!TextUtils.isEmpty(party.getNumber()) && party.getNumber().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(party);

                    } else if (!TextUtils.isEmpty(party.getCategory()) && party.getCategory().toLowerCase().contains(constraint.toString().toLowerCase())) {

                        filteredList.add(party);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list given to the constructor is emptied and refilled with the matches, then
            // every row is rebound, which re-runs each visible row's dues query.
            if (results.values instanceof ArrayList<?>) {

                partyList.clear();
                partyList.addAll((ArrayList<PartyModel>) results.values);
                notifyDataSetChanged();
            } else {
                Log.d("TAG", "error");
            }
        }
    };

    @Override
    public Filter getFilter() {
        // The same Filter instance is returned on every call.
        return filter;
    }
}
