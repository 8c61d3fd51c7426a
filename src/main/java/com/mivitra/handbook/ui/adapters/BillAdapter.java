/*
 * RecyclerView adapter that shows each BillModel in the given list as a bill_item row with a title
 * and a date. onCreateViewHolder inflates the row and BillViewHolder caches its views.
 * onBindViewHolder then passes the bill at that position to the holder's bind.
 */
package com.mivitra.handbook.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.R;

import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.BillViewHolder> {

    /**
     * The list is stored by reference and not copied, so changes the caller makes show up once the
     * adapter is notified.
     */
    private List<BillModel> billList;

    public BillAdapter(List<BillModel> billList) {
        this.billList = billList;
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the right layout params, and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bill_item, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        BillModel bill = billList.get(position);
        holder.bind(bill);
    }

    @Override
    public int getItemCount() {
        return billList.size();
    }

    /**
     * The two TextViews are looked up once per holder, so each bind only sets text.
     */
    static class BillViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView date;

        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.bill_item_title);
            date = itemView.findViewById(R.id.bill_item_date);
        }

        public void bind(BillModel bill) {
            title.setText(bill.getTitle());
            date.setText(bill.getDate());
        }
    }

}
