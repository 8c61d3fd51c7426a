/*
 * Collects a bill's header fields and a growing list of item rows built in code, keeps the total
 * box equal to the sum of item prices, and saves the bill and then its items to Firestore.
 * onCreate wires the views, the date dialog and the type spinner, and adds the first row through
 * createEditTextFields; each row's plus button calls that method again to append another row to
 * ll_newView. The submit listener validates in order and then calls retrieveEditTextValues, which
 * reads every row by child position, writes the bill document, and writes one billItem document
 * per row only after the bill write succeeds.
 */
package com.mivitra.handbook.ui.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.Model.BillItemModel;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.databinding.ActivityCreateBillBinding;
import com.mivitra.handbook.utils.BillNumberGenerator;
import com.mivitra.handbook.utils.IDGenerator;
import com.mivitra.handbook.utils.LoadingDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class CreateBillActivity extends AppCompatActivity {

    private ActivityCreateBillBinding binding;
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Bills share this collection with other records; the "status" field set to "bill" in
     * retrieveEditTextValues is what DashboardActivity uses to tell them apart.
     */
    private final CollectionReference billsCollectionRef = db.collection("Apps").document("HandBook").collection("chats");
    /**
     * Holds one horizontal LinearLayout per item row. The price watcher and retrieveEditTextValues
     * find fields by their index inside each row, so they depend on the order in which
     * createEditTextFields adds the views.
     */
    private LinearLayout ll_newView;
    private DialogPlus dateDialog;
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.billBackBtn.setOnClickListener(view -> finish());
        String partyId = getIntent().getStringExtra("partyId");

        // Generated once per screen creation; the value saved is whatever the box holds at submit
        // time.
        binding.billBillNoBox.setText(BillNumberGenerator.generateBillNumber());

        loadingDialog = new LoadingDialog(this);
        // Container for the item rows; add the first row
        ll_newView = findViewById(R.id.ll_newView);
        // Must run after ll_newView is assigned, because it reads the container's child count for
        // the hint and appends the row to it.
        createEditTextFields();

        binding.createBillSubmitBtn.setOnClickListener(view -> {
            // Each branch stops at the first failing check, so only one error is shown per tap.
            if (binding.billTitleBox.getText().toString().isEmpty()) {
                binding.billTitleBox.setError("Bill Title is Required.");
            } else if (binding.billSelectDate.getText().toString().equals("Date")) {
                binding.billSelectDate.setError("Bill Date is Required.");
            } else if (binding.billTotalAmountBox.getText().toString().isEmpty()) {
                binding.billTotalAmountBox.setError("This is Required.");
            } else if (((EditText) ((LinearLayout) ll_newView.getChildAt(0)).getChildAt(0)).getText().toString().isEmpty()) {
                Toast.makeText(this, "Bill Item is Required.", Toast.LENGTH_SHORT).show();
            } else if (binding.billPaidAmountBox.getText().toString().isEmpty()) {
                binding.billPaidAmountBox.setError("Paid Amount is Required.");
            } else {
                // The write starts asynchronously, so the loading dialog shown next is dismissed
                // later by the write's listeners.
                retrieveEditTextValues();
                loadingDialog.show();
            }
        });



        //Dialog Date
        dateDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.date_picker))
                .create();
        binding.billSelectDate.setOnClickListener(view -> {
           dateDialog.show();
        });

        // The holder view is looked up once, so the same DatePicker is reused every time the
        // dialog opens and keeps its last selection.
        View dateView = dateDialog.getHolderView();
        dateView.findViewById(R.id.date_picker_back_btn).setOnClickListener(view -> dateDialog.dismiss());
        DatePicker datePicker = dateView.findViewById(R.id.datePicker);
        View btnSet = dateView.findViewById(R.id.btnSet);

        btnSet.setOnClickListener(view -> {
            int day = datePicker.getDayOfMonth();
            int month = datePicker.getMonth() + 1; // Months start from 0, so we add 1
            int year = datePicker.getYear();

            // No zero padding: a day of 5 with picker month index 2 gives "5-3-" followed by the
            // year.
            String selectedDate = day + "-" + month + "-" + year;
            binding.billSelectDate.setText(selectedDate);
            dateDialog.dismiss();
            Toast.makeText(this, "Selected Date: " + selectedDate, Toast.LENGTH_SHORT).show();
        });


        // Create an ArrayAdapter using the string array and a default spinner layout (Style)
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.party_list_chat_category, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        binding.billTypeSpinner.setAdapter(adapter);

        // The download button only shows a toast; nothing is generated.
        binding.billDownloadBtn.setOnClickListener(view -> Toast.makeText(this, "Download Bill PDF", Toast.LENGTH_SHORT).show());

    }


    /**
     * Builds one item row (name, quantity, unit spinner, price, action button), wires its button
     * and price watcher, and appends the row to ll_newView.
     */
    private void createEditTextFields() {
        int textColor = Color.parseColor("#000000");
        int hintColor = Color.parseColor("#737373");
        ColorStateList csl = ColorStateList.valueOf(textColor);
        ColorStateList cslHint = ColorStateList.valueOf(hintColor);


        // The same params object is passed to the row and to all four input fields, so the weight
        // and margins set on it below apply to each of them.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        // The button gets separate params with no weight, so it keeps its natural width while the
        // four fields split the rest of the row equally.
        LinearLayout.LayoutParams btnLayoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout itemsView = new LinearLayout(this);
        itemsView.setOrientation(LinearLayout.HORIZONTAL);
        itemsView.setLayoutParams(layoutParams);
        layoutParams.weight = 1;
        layoutParams.setMargins(0, 10, 10, 0);
        btnLayoutParams.setMargins(0, 10, 10, 0);

        final float scale = getResources().getDisplayMetrics().density;
        // Converts dp to pixels with rounding: at density 2.0, 15 * 2.0 + 0.5 = 30.5 becomes 30
        // px, and 5 dp becomes 10 px.
        int horizontalPadding = (int) (15 * scale + 0.5f);
        int verticalPadding = (int) (5 * scale + 0.5f);

        //Item Name
        EditText itemName = new EditText(this);
        itemName.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The number is the container's child count before this row is added, so the first row
        // reads "Item 0" and the second "Item 1".
        itemName.setHint("Item "+ll_newView.getChildCount());
        itemName.setLayoutParams(layoutParams);
        itemName.setHintTextColor(cslHint);
        itemName.setTextColor(csl);
        itemName.setMaxEms(75);
        itemName.setInputType(InputType.TYPE_CLASS_TEXT);
        itemName.setBackgroundResource(R.drawable.box_rounded_shape);
        // The addView order fixes the indices 0 name, 1 quantity, 2 unit spinner, 3 price and 4
        // button, which the watcher and retrieveEditTextValues both read by position.
        itemsView.addView(itemName);

        //Item Qty
        EditText itemQty = new EditText(this);
        itemQty.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        itemQty.setHint("Qty.");
        itemQty.setMaxEms(7);
        itemQty.setHintTextColor(cslHint);
        itemQty.setTextColor(csl);
        itemQty.setInputType(InputType.TYPE_CLASS_NUMBER);
        itemQty.setLayoutParams(layoutParams);
        itemQty.setBackgroundResource(R.drawable.box_rounded_shape);
        itemsView.addView(itemQty);

        // Item Category Spinner
        Spinner itemCategory = new Spinner(this);
        itemCategory.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        itemCategory.setLayoutParams(layoutParams);
        itemCategory.setBackgroundResource(R.drawable.box_rounded_shape);
        // The unit choices come from the weight_name array; the selected entry is saved as the
        // item's quantity label.
        ArrayAdapter<CharSequence> adapterWeight = ArrayAdapter.createFromResource(this,
                R.array.weight_name, android.R.layout.simple_spinner_item);
        adapterWeight.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        itemCategory.setAdapter(adapterWeight);
        itemsView.addView(itemCategory);

        //Item Price
        EditText itemPrice = new EditText(this);
        itemPrice.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        itemPrice.setHint("Price");
        itemPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        itemPrice.setMaxEms(7);
        itemPrice.setHintTextColor(cslHint);
        itemPrice.setTextColor(csl);
        itemPrice.setLayoutParams(layoutParams);
        itemPrice.setBackgroundResource(R.drawable.box_rounded_shape);
        itemsView.addView(itemPrice);

        //Action Button
        ImageView addNewItemBtn = new ImageView(this);
        addNewItemBtn.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        addNewItemBtn.setImageResource(R.drawable.plus);
        addNewItemBtn.setLayoutParams(btnLayoutParams);
        addNewItemBtn.setBackgroundResource(R.drawable.box_rounded_shape);
        itemsView.addView(addNewItemBtn);

        // The first tap adds a new row and turns this button into a remove button, so only the
        // newest row shows the plus. A button tagged "remove" deletes its own row, after clearing
        // its price so that the total is worked out again without it.
        addNewItemBtn.setOnClickListener(view -> {
            // The tag is null until the first tap, so the null check runs before equals.
            if (addNewItemBtn.getTag() != null && addNewItemBtn.getTag().equals("remove")) {
                // Clearing must come before removeView: the resulting text change runs the watcher
                // while the row is still in the container, and its empty price now adds nothing.
                itemPrice.setText("");
                View parentLayout = (View) view.getParent();
                ll_newView.removeView(parentLayout);
            } else {
                // The new row is appended at the end of the container, and only this row's button
                // switches to remove.
                createEditTextFields();
                addNewItemBtn.setImageResource(R.drawable.remove);
                addNewItemBtn.setTag("remove");
            }
        });

        // Add a TextWatcher to the itemPrice EditText field
        itemPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-sums every row's price on each change to any single price. For example,
                // prices 120, 35 and an empty third row give 155.
                int totalAmount = 0;

                // Loop through the child views to find all item Price EditText fields
                for (int j = 0; j < ll_newView.getChildCount(); j++) {
                    View childView = ll_newView.getChildAt(j);

                    if (childView instanceof LinearLayout) {
                        LinearLayout rowLayout = (LinearLayout) childView;

                        // Loop through the row's child views to find the itemPrice EditText field
                        for (int k = 0; k < rowLayout.getChildCount(); k++) {
                            View editText = rowLayout.getChildAt(k);
                            if (editText instanceof EditText) {
                                // Index 3 is the price field set by the addView order above; the
                                // other fields in the row are skipped.
                                if (k == 3) { // Assuming itemPrice is at index 3
                                    String priceText = ((EditText) editText).getText().toString();
                                    if (!priceText.isEmpty()) {
                                        try {
                                            int price = Integer.parseInt(priceText);
                                            totalAmount += price;
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Set the totalAmount to the billTotalAmountBox
                binding.billTotalAmountBox.setText(String.valueOf(totalAmount));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });



        ll_newView.addView(itemsView);
    }

    /**
     * Copies the header fields into a BillModel and each row into a BillItemModel, saves the bill
     * under a new id, and on success saves each item as a separate document.
     */
    private void retrieveEditTextValues() {
        // This single id names the bill document and is passed as both of the first two arguments
        // of every BillItemModel.
        String billId = IDGenerator.generateUniqueID();
        BillModel billModel = new BillModel();
        billModel.setBillNo(binding.billBillNoBox.getText().toString());
        billModel.setItemId(getIntent().getStringExtra("partyId"));
        // Throws before any write if no user is signed in.
        billModel.setuId(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid());
        billModel.setTitle(binding.billTitleBox.getText().toString());
        billModel.setDate(binding.billSelectDate.getText().toString());
        billModel.setTotal(binding.billTotalAmountBox.getText().toString());
        billModel.setPaid(binding.billPaidAmountBox.getText().toString());
        // DashboardActivity counts a bill as earnings only when this type is exactly "Sale".
        billModel.setType(binding.billTypeSpinner.getSelectedItem().toString());
        billModel.setStatus("bill");
        ArrayList<BillItemModel> billItems = new ArrayList<>();

        // Every row becomes an item, including rows whose fields are empty.
        for (int i=0; i<ll_newView.getChildCount(); i++) {
            View itemView = ll_newView.getChildAt(i);
            if (itemView instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) itemView;
                String itemName = "";
                String itemQtyLabel = "";
                String itemQty = "";
                String itemPrice = "";

                for (int j=0; j<linearLayout.getChildCount(); j++) {
                    // Reuses itemView for the row's child; the outer loop still works because it
                    // reloads itemView from ll_newView at the start of each pass.
                    itemView = linearLayout.getChildAt(j);
                    if (itemView instanceof EditText) {
                        EditText editText = (EditText) itemView;
                        String textValue = editText.getText().toString();

                        // EditTexts sit at indices 0, 1 and 3; index 2 is the spinner, handled in
                        // the branch below.
                        switch (j) {
                            case 0:
                                itemName = textValue;
                                break;
                            case 1:
                                itemQty = textValue;
                                break;
                            case 3:
                                itemPrice = textValue;
                                break;
                        }
                    } else if (itemView instanceof Spinner) {
                        Spinner spinner = (Spinner) itemView;
                        String selectedItem = spinner.getSelectedItem().toString();

                        // In practice the only spinner is at index 2, so the label is that
                        // spinner's selection.
                        switch (j) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                itemQtyLabel = selectedItem;
                                break;
                        }
                    }
                }
                // Each item gets its own millisecond timestamp and formatted time at the moment
                // its row is read.
                billItems.add(new BillItemModel(
                        billId,
                        billId,
                        getIntent().getStringExtra("partyId"),
                        FirebaseAuth.getInstance().getCurrentUser().getUid(),
                        itemName, itemQty, itemQtyLabel, itemPrice, System.currentTimeMillis(),
                        new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault()).format(new Date())));
            }
        }

        // Only the keys put here are written to the bill document; any other BillModel fields are
        // not saved.
        Map<String, Object> billData = new HashMap<>();
        billData.put("itemId", billModel.getItemId());
        billData.put("uId", billModel.getuId());
        billData.put("title", billModel.getTitle());
        billData.put("date", billModel.getDate());
        billData.put("total", billModel.getTotal());
        billData.put("paid", billModel.getPaid());
        billData.put("billNo", billModel.getBillNo());
        billData.put("type", billModel.getType());
        billData.put("status", billModel.getStatus());
        billData.put("tStamp", System.currentTimeMillis());
        // "hh" with "aa" gives a 12-hour clock with an AM/PM marker, formatted in the device's
        // default locale.
        billData.put("aDt", new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault()).format(new Date()));
        // Items are written only in the success branch, so a failed bill write saves no items.
        billsCollectionRef.document(billId).set(billData).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for(BillItemModel item: billItems) {
                    Map<String, Object> itemData = new HashMap<>();
                    itemData.put("billId", billId);
                    itemData.put("itemId", item.getItemId());
                    itemData.put("uId", item.getuId());
                    itemData.put("title", item.getTitle());
                    itemData.put("qty", item.getQty());
                    itemData.put("qtyName", item.getQtyName());
                    itemData.put("amount", item.getAmount());
                    itemData.put("tStamp", System.currentTimeMillis());
                    itemData.put("aDt", new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault()).format(new Date()));
                    // Each item goes into the billItem collection under its own freshly generated
                    // id and points back through "billId".
                    FirebaseFirestore.getInstance().collection("Apps").document("HandBook").collection("billItem")
                            .document(IDGenerator.generateUniqueID()).set(itemData).addOnCompleteListener(task1 -> {
                                if (!task1.isSuccessful()) {
                                    loadingDialog.dismiss();
                                }
                            });
                }
                // Runs right after the item writes are started, without waiting for them, so the
                // screen closes while they may still be pending; the failure branch above can call
                // dismiss again later.
                loadingDialog.dismiss();
                Toast.makeText(this, "Bill Successfully.", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                loadingDialog.dismiss();
                Toast.makeText(this, "Bill Adding Failed!", Toast.LENGTH_SHORT).show();
            }
        }).addOnFailureListener(e ->{
            loadingDialog.dismiss();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        });



    }



}
