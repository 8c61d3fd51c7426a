/*
 * Shows a party's timeline of chat entries and bills, with items holding PartyChatModel and
 * BillModel objects side by side. getItemViewType picks a row type from the object's class, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the item back to
 * that class and hands it to the holder's bind. Chat rows style their text and icon by entry type,
 * while bill rows show their amounts and run a Firestore query to count the bill's line items.
 * Tapping a chat row opens the item view, tapping its icon opens an image view, and tapping a bill
 * row opens the bill view, each passing ids as extras.
 */
package com.mivitra.handbook.ui.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivitra.handbook.Model.BillItemModel;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.Model.PartyChatModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.ui.activities.BillViewActivity;
import com.mivitra.handbook.ui.activities.ImageViewActivity;
import com.mivitra.handbook.ui.activities.ItemViewActivity;
import com.mivitra.handbook.utils.CircularImageView;
import com.mivitra.handbook.utils.CoverImageLoader;
import com.mivitra.handbook.utils.DateAndTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Uses the generic ViewHolder base so that one adapter can hand out two holder classes.
 */
public class PartyChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_CHAT = 0;
    private static final int VIEW_TYPE_BILL = 1;

    private final List<Object> items;

    /**
     * No copy is made, so changes to the caller's list appear only once the caller notifies the
     * adapter.
     */
    public PartyChatAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The object's class decides the row type: a PartyChatModel gives 0, a BillModel gives 1,
        // and anything else gives -1, which onCreateViewHolder rejects with
        // IllegalArgumentException.
        Object item = items.get(position);
        if (item instanceof PartyChatModel) {
            return VIEW_TYPE_CHAT;
        } else if (item instanceof BillModel) {
            return VIEW_TYPE_BILL;
        } else {
            return -1; // return an invalid view type
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_CHAT:
                View chatView = inflater.inflate(R.layout.party_chat_item, parent, false);
                return new ChatViewHolder(chatView);
            case VIEW_TYPE_BILL:
                View billView = inflater.inflate(R.layout.bill_item, parent, false);
                return new BillViewHolder(billView);
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type is used, so each cast matches the layout the holder was
        // inflated for.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case VIEW_TYPE_CHAT:
                ((ChatViewHolder) holder).bind((PartyChatModel) items.get(position));
                break;
            case VIEW_TYPE_BILL:
                ((BillViewHolder) holder).bind((BillModel) items.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of one chat row, looked up once. bind rewrites them each time the row is
     * reused.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView billNo;
        private final TextView messageTextView;
        private final CircularImageView billImage;
        private final TextView time;
        private final TextView date;
        private final TextView fDate;

        ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.party_title_item);
            billNo = itemView.findViewById(R.id.party_bill_no_item);
            messageTextView = itemView.findViewById(R.id.party_chat_item);
            billImage = itemView.findViewById(R.id.party_chat_item_bill);
            time = itemView.findViewById(R.id.party_chat_item_time);
            date = itemView.findViewById(R.id.party_chat_item_date);
            fDate = itemView.findViewById(R.id.party_chat_item_filter_date);
        }

        /**
         * Colour, label and icon follow the chat type. "gave" is pink with an up arrow, "got" is
         * teal with a down arrow, "sale" is purple, "purchase" is orange and "text" is indigo. Any
         * other type shows its raw name with the default colours. When the message is null, none
         * of the type-specific text, bill number or icon is set. The bill number row is hidden
         * unless the entry has one. getBillNo and getTitle must be non-null, since isEmpty is
         * called on them directly.
         */
        void bind(PartyChatModel model) {
            // These colours are built anew on every bind.
            ColorStateList PINK = ColorStateList.valueOf(Color.parseColor("#E91E63"));
            ColorStateList TEAL = ColorStateList.valueOf(Color.parseColor("#009688"));
            ColorStateList INDIGO = ColorStateList.valueOf(Color.parseColor("#304FFE"));
            ColorStateList PURPLE = ColorStateList.valueOf(Color.parseColor("#9C27B0"));
            ColorStateList ORANGE = ColorStateList.valueOf(Color.parseColor("#FF9800"));

            // Hidden first so a recycled row doesn't keep the bill number of its previous entry.
            // Only a branch below that finds a non-empty number shows it again.
            billNo.setVisibility(View.GONE);
            if (model.getMessage() != null) {
                if (Objects.equals(model.getType(), "gave")) {
                    messageTextView.setTextColor(PINK);
                    // The label is built from the type with its first letter upper-cased and the
                    // rest lower-cased, so "gave" with message "500" reads "Gave ●  ↑ 500".
                    messageTextView.setText(model.getType().substring(0, 1).toUpperCase() + model.getType().substring(1).toLowerCase() + " ●  ↑ " + model.getMessage());
                    if (!model.getBillNo().isEmpty()) {
                        billNo.setTextColor(PINK);
                        billNo.setVisibility(View.VISIBLE);
                        billNo.setText("Bill no ●  " + " " + model.getBillNo());
                    }
                    // The arrow icon is set only when there is no bill image. With a bill, the
                    // image is loaded further down instead.
                    if (model.getBill() == null) {
                        billImage.setImageTintList(PINK);
                        billImage.setImageResource(R.drawable.arrow_upward);
                    }
                } else if (Objects.equals(model.getType(), "got")) {
                    messageTextView.setTextColor(TEAL);
                    messageTextView.setText(model.getType().substring(0, 1).toUpperCase() + model.getType().substring(1).toLowerCase() + " ●  ↓ " + model.getMessage());
                    if (!model.getBillNo().isEmpty()) {
                        billNo.setTextColor(TEAL);
                        billNo.setVisibility(View.VISIBLE);
                        billNo.setText("Bill no ● " + model.getBillNo());
                    }
                    if (model.getBill() == null) {
                        billImage.setImageTintList(TEAL);
                        billImage.setImageResource(R.drawable.arrow_downward);
                    }
                } else if (Objects.equals(model.getType(), "sale")) {
                    messageTextView.setTextColor(PURPLE);
                    // Unlike gave and got, there is no space between the arrow and the message, so
                    // "250" reads "Sale  ●  ↑250".
                    messageTextView.setText("Sale  ●  ↑" + model.getMessage());
                    if (!model.getBillNo().isEmpty()) {
                        billNo.setTextColor(PURPLE);
                        billNo.setVisibility(View.VISIBLE);
                        billNo.setText("Bill no ●  " + " " + model.getBillNo());
                    }
                    if (model.getBill() == null) {
                        billImage.setImageTintList(PURPLE);
                        billImage.setImageResource(R.drawable.store);
                    }
                } else if (Objects.equals(model.getType(), "purchase")) {
                    messageTextView.setTextColor(ORANGE);
                    messageTextView.setText("Purchase  ●  ↓" + model.getMessage());
                    if (!model.getBillNo().isEmpty()) {
                        billNo.setTextColor(ORANGE);
                        billNo.setVisibility(View.VISIBLE);
                        billNo.setText("Bill no ●  " + " " + model.getBillNo());
                    }
                    if (model.getBill() == null) {
                        billImage.setImageTintList(ORANGE);
                        billImage.setImageResource(R.drawable.store);
                    }
                } else if (Objects.equals(model.getType(), "text")) {
                    messageTextView.setTextColor(INDIGO);
                    messageTextView.setText("Text  ●  " + model.getMessage());
                    if (!model.getBillNo().isEmpty()) {
                        billNo.setTextColor(INDIGO);
                        billNo.setVisibility(View.VISIBLE);
                        billNo.setText("Bill no ●  " + " " + model.getBillNo());
                    }
                    if (model.getBill() == null) {
                        billImage.setImageTintList(INDIGO);
                        billImage.setImageResource(R.drawable.sms);
                    }
                } else {
                    // The raw type string becomes the label, so type "refund" with "40" reads
                    // "refund ●  40".
                    messageTextView.setText(model.getType() + " ●  " + model.getMessage());
                    if (!model.getBillNo().isEmpty()) {
                        billNo.setVisibility(View.VISIBLE);
                        billNo.setText("Bill no ●  " + " " + model.getBillNo());
                    }
                    if (model.getBill() == null) {
                        billImage.setImageResource(R.drawable.store);
                    }
                }
            }
            // The title row is shown for any non-empty title, whatever the type or message, and
            // hidden otherwise so a recycled row drops an old title.
            if (!model.getTitle().isEmpty()) {
                title.setText("Title ●  " + model.getTitle());
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
            // The filter date row is shown only for entries that carry one.
            if (model.getfDate() != null) {
                fDate.setText(model.getfDate());
                fDate.setVisibility(View.VISIBLE);
            } else {
                fDate.setVisibility(View.GONE);
            }
            // A bill image is loaded through CoverImageLoader with the application context, and
            // the view is made visible. Without one, the icon chosen above stays.
            if (model.getBill() != null) {
                CoverImageLoader.loadImage(billImage.getContext().getApplicationContext(), model.getBill(), billImage);
                billImage.setVisibility(View.VISIBLE);
            }
            if (model.getDate() != null) {
                date.setText(model.getDate());
            }
            if (model.getDate() != null) {
                time.setText(DateAndTime.getTimeAgo(model.getaDt()));
            }
            // The listener is replaced on every bind, so it opens the image of the entry now
            // shown, passed as "img".
            billImage.setOnClickListener(v -> {
                Intent intent = new Intent(billImage.getContext().getApplicationContext(), ImageViewActivity.class);
                intent.putExtra("img", model.getBill());
                billImage.getContext().startActivity(intent);
            });
            // Passes the entry's id as "billId", along with its item id and user id, to the item
            // view.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(itemView.getContext(), ItemViewActivity.class);
                intent.putExtra("billId", model.getId());
                intent.putExtra("itemId", model.getItemId());
                intent.putExtra("uId", model.getuId());
                itemView.getContext().startActivity(intent);
            });
        }
    }

    /**
     * Holds the views of one bill row, looked up once when the holder is created.
     */
    static class BillViewHolder extends RecyclerView.ViewHolder {
        private final TextView billTitle;
        private final TextView billDate;
        private final TextView totalAmount;
        private final TextView paidAmount;
        private final TextView billTime;
        private final TextView totalItems;
        private final TextView billItemFilterDate;

        BillViewHolder(@NonNull View itemView) {
            super(itemView);
            billTitle = itemView.findViewById(R.id.bill_item_title);
            billDate = itemView.findViewById(R.id.bill_item_date);
            totalAmount = itemView.findViewById(R.id.bill_item_total_amount);
            paidAmount = itemView.findViewById(R.id.bill_item_paid_amount);
            billTime = itemView.findViewById(R.id.bill_item_time);
            totalItems = itemView.findViewById(R.id.bill_item_total_item);
            billItemFilterDate = itemView.findViewById(R.id.bill_item_filter_date);
        }

        /**
         * Fills a bill row: title, date, total and paid come straight from the model with fixed
         * labels, and the time shows model.getaDt() formatted by DateAndTime.getTimeAgo.
         */
        void bind(BillModel model) {
            // Set on every bind so the listener opens the bill now shown, passing its id and item
            // id.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(itemView.getContext(), BillViewActivity.class);
                intent.putExtra("billId", model.getId());
                intent.putExtra("itemId", model.getItemId());
                itemView.getContext().startActivity(intent);
            });
            billTitle.setText("Title ● " + model.getTitle());
            billDate.setText("Date ● " + model.getDate());
            // Total and paid are shown as stored strings with no parsing, so a total of "1200"
            // reads "Total Amount ●  ↑ 1200".
            totalAmount.setText("Total Amount ●  ↑ " + model.getTotal());
            paidAmount.setText("Paid Amount ●  ↓ " + model.getPaid());
            billTime.setText(DateAndTime.getTimeAgo(model.getaDt()));

            // The filter date row is shown only when the bill has a filter date, and hidden
            // otherwise.
            if (model.getfDate() != null) {

                billItemFilterDate.setText(model.getfDate());
                billItemFilterDate.setVisibility(View.VISIBLE);
            } else {
                billItemFilterDate.setVisibility(View.GONE);
            }

            // Counts documents in billItem whose billId equals this bill's id, so three matches
            // show "3 Items". The count is cleared, and written only when the query completes
            // while the row, tagged with the bill id, still shows this bill.
            totalItems.setText("");
            totalItems.setTag(model.getId());
            FirebaseFirestore.getInstance().collection("Apps")
                    .document("HandBook").collection("billItem")
                    .whereEqualTo("billId", model.getId())
                    .get()
                    .addOnCompleteListener(task -> {
                        // Each returned document is mapped to a BillItemModel.
                        if (task.isSuccessful()) {
                            ArrayList<BillItemModel> billItems = new ArrayList<>();
                            for (QueryDocumentSnapshot snapshot : task.getResult()) {
                                BillItemModel item = snapshot.toObject(BillItemModel.class);
                                // Each item gets its document id before it is added, though only
                                // the list's size is used here.
                                item.setId(snapshot.getId());
                                billItems.add(item);
                            }
                            if (Objects.equals(totalItems.getTag(), model.getId())) {
                                totalItems.setText(billItems.size() + " Items");
                            }
                        } else {
                            // On failure a short toast appears and the item count text stays
                            // empty.
                            Toast.makeText(itemView.getContext(), "Failed to fetch bill items", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
