/*
 * RecyclerView adapter that lists ContactModel entries with a photo, name and number. Tapping a
 * row opens AddPartyActivity with action "add" and the contact's id, name, country code and
 * number. Its Filter works like the party list's: it searches backup, a copy made in the
 * constructor, and rewrites contactList in place.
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

import com.bumptech.glide.Glide;
import com.mivitra.handbook.Model.ContactModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.ui.activities.AddPartyActivity;
import com.mivitra.handbook.utils.CircularImageView;
import com.mivitra.handbook.utils.ExtractTenDigitNumber;
import com.mivitra.handbook.utils.ProfileImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> implements Filterable {

    private final List<ContactModel> contactList;
    private final Context context;
    /**
     * Only contacts present at construction are in this copy, so later additions to contactList
     * are lost after a filter pass.
     */
    private final ArrayList<ContactModel> backup;

    public ContactAdapter(List<ContactModel> contactList, Context context) {
        this.contactList = contactList;
        this.context = context;
        this.backup = new ArrayList<>(contactList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's context and attached by RecyclerView, not here.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactModel contact = contactList.get(position);
        // An empty photo, name or number shows the default photo or no text, so a recycled row
        // keeps nothing of its last contact.
        if (contact.getPhoto() != null && !contact.getPhoto().isEmpty()) {
            ProfileImageLoader.loadImage(context, contact.getPhoto(), holder.contactImage);
        } else {
            // Clearing with Glide cancels any load still pending for this recycled view, so a late
            // image cannot replace the default drawable set next.
            Glide.with(context).clear(holder.contactImage);
            holder.contactImage.setImageResource(R.drawable.store);
        }
        if (contact.getName() != null && !contact.getName().isEmpty()) {
            holder.contactName.setText(contact.getName());
        } else {
            holder.contactName.setText("");
        }
        if (contact.getNumber() != null && !contact.getNumber().isEmpty()) {
            holder.contactNumber.setText(contact.getNumber());
        } else {
            holder.contactNumber.setText("");
        }

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddPartyActivity.class);
            intent.putExtra("action", "add");
            intent.putExtra("partyId", contact.getId());
            intent.putExtra("partyName", contact.getName());
            // Both extras come from the same stored number string: one holds the extracted country
            // code and the other the extracted number.
            intent.putExtra("partyCC", ExtractTenDigitNumber.ExtractCountryCode(contact.getNumber()));
            intent.putExtra("partyNumber", ExtractTenDigitNumber.ExtractNumber(contact.getNumber()));
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CircularImageView contactImage;
        private final TextView contactName;
        private final TextView contactNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contactImage = itemView.findViewById(R.id.contact_item_photo);
            contactName = itemView.findViewById(R.id.contact_item_name);
            contactNumber = itemView.findViewById(R.id.contact_item_number);
        }
    }


    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * A contact matches when its name, or failing that its number, contains the query, ignoring
     * case. Each contact is added at most once.
     */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<ContactModel> filterList = new ArrayList<>();

            // An empty query brings back the full backup list.
            if (charSequence.toString().isEmpty()) {
                filterList.addAll(backup);
            } else {
                for (ContactModel contact : backup) {
                    if (!TextUtils.isEmpty(contact.getName()) &&
                            contact.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterList.add(contact);
                    } else if (!TextUtils.isEmpty(contact.getNumber()) &&
                            contact.getNumber().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterList.add(contact);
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
            // The matches replace contactList's contents and every row is redrawn. A non-ArrayList
            // result only logs and leaves the list unchanged.
            if (filterResults.values instanceof ArrayList<?>) {
                contactList.clear();
                contactList.addAll((ArrayList<ContactModel>) filterResults.values);
                notifyDataSetChanged();
            } else {
                Log.d("TAG", "error");
            }
        }
    };

}
