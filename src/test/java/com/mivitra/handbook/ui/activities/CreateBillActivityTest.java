/*
 * Fills CreateBillActivity for a party and checks both checks on submit and the stored result.
 * Rows of the item list are plain LinearLayouts whose children are name, quantity, unit spinner,
 * price and a button at index 4; the total box follows the sum of the row prices. The test adds
 * rows, removes one, edits a price, sets date, type, title and paid amount, is refused once for a
 * blank item name, then saves and checks one bill in the chats collection and one billItem
 * document per remaining row.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A new bill with several item rows, its date and type, from the party's bill screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateBillActivityTest {

    @Test
    public void newBillFlagsMissingTitleThenStoresBillWithItsRemainingRows() {
        String uid = TestSupport.signIn("+919876543210");
        TestSupport.party("party1", uid, "Ravi Traders", "Supplier");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateBillActivity.class)
                .putExtra("partyId", "party1");
        CreateBillActivity activity = Robolectric.buildActivity(CreateBillActivity.class, intent).setup().get();
        idle();
        EditText title = activity.findViewById(R.id.bill_title_box);
        EditText total = activity.findViewById(R.id.bill_total_amount_box);
        LinearLayout rows = activity.findViewById(R.id.ll_newView);

        // Submitting with no title sets the field error and writes no bill.
        activity.findViewById(R.id.create_bill_submit_btn).performClick();
        idle();
        assertEquals("Bill Title is Required.", title.getError().toString());
        assertTrue(TestSupport.docs("chats").isEmpty());

        // The form starts with one row; clicking child 4 of the last row adds a row, so these two
        // clicks give three rows.
        row(rows, 0).getChildAt(4).performClick();
        row(rows, 1).getChildAt(4).performClick();
        fillRow(rows, 0, "Rice", "2", 1, "120");
        fillRow(rows, 1, "Sugar", "1", 0, "45");
        fillRow(rows, 2, "Oil", "3", 3, "300");
        assertEquals(3, rows.getChildCount());
        // The total is the sum of the price fields, not quantity times price: 120 + 45 + 300 =
        // 465.
        assertEquals("465", total.getText().toString());
        // Child 4 of a row that is not the last removes it: dropping Sugar gives 465 − 45 = 420,
        // and Oil moves to index 1.
        row(rows, 1).getChildAt(4).performClick();
        assertEquals("420", total.getText().toString());
        ((EditText) row(rows, 1).getChildAt(3)).setText("310");
        idle();
        assertEquals(2, rows.getChildCount());
        assertEquals("430", total.getText().toString());

        activity.findViewById(R.id.bill_select_date).performClick();
        idle();
        View decor = activity.getWindow().getDecorView();
        ((DatePicker) decor.findViewById(R.id.datePicker)).updateDate(2025, 2, 5);
        decor.findViewById(R.id.btnSet).performClick();
        ((Spinner) activity.findViewById(R.id.bill_type_spinner)).setSelection(1);
        title.setText("March stock");
        ((EditText) activity.findViewById(R.id.bill_paid_amount_box)).setText("400");
        // The bill number is read from its box before saving, since the stored bill must keep that
        // same value.
        String billNo = ((EditText) activity.findViewById(R.id.bill_bill_no_box)).getText().toString();
        idle();
        assertEquals("5-3-2025", ((TextView) activity.findViewById(R.id.bill_select_date)).getText().toString());
        // Blanking the first row's name makes submit show a toast and write nothing.
        fillRow(rows, 0, "", "2", 1, "120");
        activity.findViewById(R.id.create_bill_submit_btn).performClick();
        idle();
        assertEquals("Bill Item is Required.", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.docs("chats").isEmpty());
        fillRow(rows, 0, "Rice", "2", 1, "120");
        activity.findViewById(R.id.create_bill_submit_btn).performClick();
        idle();

        List<DocumentSnapshot> bills = TestSupport.docs("chats");
        assertEquals(1, bills.size());
        DocumentSnapshot bill = bills.get(0);
        // A bill is stored in the chats collection with status "bill" and its party id in itemId.
        assertEquals("bill", bill.getString("status"));
        assertEquals("March stock", bill.getString("title"));
        assertEquals("5-3-2025", bill.getString("date"));
        assertEquals("430", bill.getString("total"));
        assertEquals("400", bill.getString("paid"));
        assertEquals("Purchase", bill.getString("type"));
        assertEquals(billNo, bill.getString("billNo"));
        assertEquals("party1", bill.getString("itemId"));
        List<String> items = new ArrayList<>();
        for (DocumentSnapshot item : TestSupport.docs("billItem")) {
            assertEquals(bill.getId(), item.getString("billId"));
            items.add(item.getString("title") + " " + item.getString("qty") + " "
                    + item.getString("qtyName") + " " + item.getString("amount"));
        }
        // Only the two remaining rows are stored, each pointing to the new bill: Rice with unit 1
        // as Kg, Oil with unit 3 as Litre and its changed price.
        assertTrue(items.contains("Rice 2 Kg 120"));
        assertTrue(items.contains("Oil 3 Litre 310"));
        assertEquals(2, items.size());
        assertEquals("Bill Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static LinearLayout row(LinearLayout rows, int index) {
        // The cast holds only while every child of the item list is a LinearLayout row.
        return (LinearLayout) rows.getChildAt(index);
    }

    /** Types name, quantity and price into a row (children 0, 1, 3) and picks its unit (child 2). */
    private static void fillRow(LinearLayout rows, int index, String name, String qty, int unit, String price) {
        LinearLayout row = row(rows, index);
        ((EditText) row.getChildAt(0)).setText(name);
        ((EditText) row.getChildAt(1)).setText(qty);
        ((Spinner) row.getChildAt(2)).setSelection(unit);
        ((EditText) row.getChildAt(3)).setText(price);
        // Idling after the typing lets the next step see the total and rows the new values lead
        // to.
        idle();
    }
}
