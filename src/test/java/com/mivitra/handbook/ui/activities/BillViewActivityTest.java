/*
 * Seeds a party, a bill and three bill items, then opens BillViewActivity on that bill and checks
 * the header fields, the item list and deletion through the menu. Deleting removes the bill
 * document from the chats collection and only the items whose billId is the bill's, leaving
 * another bill's item in place, empties the list, shows a toast and finishes the screen. After the
 * activity is destroyed, a later change to the bill must no longer reach its views.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.idle;
import static com.mivitra.handbook.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The bill screen shows a bill with its party and items, and deletes it with them. */
@RunWith(RobolectricTestRunner.class)
public class BillViewActivityTest {

    @Test
    public void billScreenShowsDetailsAndItemsThenDeletesBillWithItsItems() {
        String uid = TestSupport.signIn("+919876543210");
        // The party number is changed after seeding; the screen is expected to show it with the
        // +91 prefix.
        TestSupport.party("party1", uid, "Ravi Traders", "Supplier").update("number", "9123456780");
        TestSupport.bill("bill1", uid, "party1", "Purchase", "430", "400", "5-3-2025")
                .update("billNo", "BILL-NO-20250305101500-42");
        // Two items belong to bill1; item3 belongs to bill2 and must neither be listed nor
        // deleted.
        TestSupport.billItem("item1", uid, "party1", "bill1", "Rice", "2", "Kg", "120", 1741150000001L);
        TestSupport.billItem("item2", uid, "party1", "bill1", "Oil", "3", "Litre", "310", 1741150000002L);
        TestSupport.billItem("item3", uid, "party1", "bill2", "Salt", "1", "Kg", "20", 1741150000003L);
        idle();

        // The party id travels under the extra key "itemId", the same field name the bill document
        // uses for its party.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillViewActivity.class)
                .putExtra("billId", "bill1").putExtra("itemId", "party1");
        ActivityController<BillViewActivity> screen = Robolectric.buildActivity(BillViewActivity.class, intent).setup();
        BillViewActivity activity = screen.get();
        idle();

        assertEquals("Ravi Traders", text(activity, R.id.bill_view_full_name));
        assertEquals("+919123456780", text(activity, R.id.bill_view_number));
        // The title and bill-number rows are shown because both values are set on the bill.
        assertEquals("March stock", text(activity, R.id.bill_view_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bill_view_title_layout).getVisibility());
        assertEquals("BILL-NO-20250305101500-42", text(activity, R.id.bill_view_bill_no));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bill_view_bill_no_layout).getVisibility());
        assertEquals("5-3-2025", text(activity, R.id.bill_view_date));
        // For this Purchase bill the total is shown with an up arrow and the paid amount with a
        // down arrow.
        assertEquals("Total Amount: ↑ 430", text(activity, R.id.bill_view_total_amount));
        assertEquals("Paid Amount: ↓ 400", text(activity, R.id.bill_view_paid_amount));
        assertEquals("Purchase", text(activity, R.id.bill_view_type));
        RecyclerView list = activity.findViewById(R.id.bill_view_recycler_view);
        // The RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 holds Oil, the item seeded with the later timestamp of the two.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Oil", ((TextView) second.findViewById(R.id.bill_item_item_title)).getText().toString());
        assertEquals("3 Litre", ((TextView) second.findViewById(R.id.bill_item_item_qty)).getText().toString());
        assertEquals("310", ((TextView) second.findViewById(R.id.bill_item_item_amount)).getText().toString());

        activity.findViewById(R.id.bill_view_menu_btn).performClick();
        idle();
        // The delete entry lives in a popup attached to the window, hence the lookup through the
        // decor view.
        activity.getWindow().getDecorView().findViewById(R.id.item_view_menu_delete_layout).performClick();
        idle();
        // Deletion needs a second click in the confirmation dialog before anything is removed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.delete_item_delete_btn).performClick();
        idle();

        // Bill documents are stored in the chats collection, so that is where the deleted bill is
        // looked for.
        assertFalse(TestSupport.doc(TestSupport.handbook("chats").document("bill1")).exists());
        List<DocumentSnapshot> items = TestSupport.docs("billItem");
        assertEquals(1, items.size());
        assertEquals("Salt", items.get(0).getString("title"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("Item Deleted Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Once the screen is gone, the bill's changes no longer reach it.
        screen.destroy();
        // Rewriting the bill with total 999 would change the shown total if the listener were
        // still attached.
        TestSupport.bill("bill1", uid, "party1", "Purchase", "999", "400", "5-3-2025");
        idle();
        assertEquals("Total Amount: ↑ 430", text(activity, R.id.bill_view_total_amount));
    }
}
