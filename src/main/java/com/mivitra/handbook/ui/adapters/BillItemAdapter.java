/*
 * RecyclerView adapter that lists BillItemModel entries, each in a bill_item_item row showing a
 * title, a quantity with its unit name, and an amount. The nested ViewHolder finds the three views
 * once, and onBindViewHolder fills them for the item at each position.
 */
package com.mivitra.handbook.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivitra.handbook.Model.BillItemModel;
import com.mivitra.handbook.R;

import java.util.List;

public class BillItemAdapter extends RecyclerView.Adapter<BillItemAdapter.ViewHolder> {

    /**
     * The list is held by reference. A null list is allowed and counts as empty.
     */
    private final List<BillItemModel> billItems;

    public BillItemAdapter(List<BillItemModel> billItems) {
        this.billItems = billItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bill_item_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BillItemModel item = billItems.get(position);
        holder.title.setText(item.getTitle());
        // The quantity and its unit name are joined with one space. For example, qty 2 and name
        // "kg" show as "2 kg".
        holder.qty.setText(item.getQty() + " " + item.getQtyName());
        holder.amount.setText(item.getAmount());
    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows instead of throwing, so onBindViewHolder is never called
        // for it.
        if (billItems != null) {
            return billItems.size();
        } else {
            return 0;
        }

    }

    /**
     * This holder caches the three TextViews so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView qty;
        private final TextView amount;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.bill_item_item_title);
            qty = itemView.findViewById(R.id.bill_item_item_qty);
            amount = itemView.findViewById(R.id.bill_item_item_amount);
        }
    }
}
