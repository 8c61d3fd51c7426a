/*
 * Robolectric tests for a party's chat screen, seeded with entries, bills and bill items through
 * TestSupport before the screen opens. The first test lays the list out so real rows exist and
 * reads their texts and date headers. It then taps the toolbar and buttons and checks each
 * launched intent, and finally destroys the screen and adds an entry. The second test binds the
 * adapter's holders by hand to several positions in turn, so a holder that moves from one row to
 * another must drop whatever the first row showed.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;
import com.mivitra.handbook.ui.adapters.PartyChatAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A party's chat screen: its entries and bills under date headers, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class PartyChatActivityTest {

    @Test
    public void listsEntriesAndBillsUnderDateHeadersAndOpensProfileEntryAndBill() {
        String uid = TestSupport.signIn("+919876543210");
        TestSupport.party("p1", uid, "Ravi Traders", "Supplier");
        // The two entries share one date and the bill has another, so only the first entry and the
        // bill should show a date header; item i1 belongs to bill c3.
        TestSupport.chat("c1", uid, "p1", "got", "500", "05-03-2024");
        TestSupport.chat("c2", uid, "p1", "gave", "200", "05-03-2024");
        TestSupport.bill("c3", uid, "p1", "Sale", "900", "400", "6-3-2024");
        TestSupport.billItem("i1", uid, "p1", "c3", "Rice", "2", "Kg", "900", 1741150000000L);
        TestSupport.idle();

        // The controller is kept so the screen can be destroyed near the end of the test.
        ActivityController<PartyChatActivity> screen = Robolectric.buildActivity(PartyChatActivity.class,
                new Intent().putExtra("partyId", "p1")).setup();
        PartyChatActivity activity = screen.get();
        TestSupport.idle();

        assertEquals("Ravi Traders", text(activity.findViewById(R.id.party_chat_full_name)));
        assertEquals("Supplier", text(activity.findViewById(R.id.party_chat_category)));
        RecyclerView list = activity.findViewById(R.id.party_chat_recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        // There are three rows: the two entries and bill c3. Its item i1 is counted inside the
        // bill row, not listed as a row of its own.
        assertEquals(3, list.getAdapter().getItemCount());
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create and bind
        // holders; without this, row() would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TestSupport.idle();
        View got = row(list, 0);
        View gave = row(list, 1);
        View bill = row(list, 2);
        assertEquals("Got ●  ↓ 500", text(got.findViewById(R.id.party_chat_item)));
        assertEquals(View.VISIBLE, got.findViewById(R.id.party_chat_item_filter_date).getVisibility());
        assertEquals("05-03-2024", text(got.findViewById(R.id.party_chat_item_filter_date)));
        assertEquals("Gave ●  ↑ 200", text(gave.findViewById(R.id.party_chat_item)));
        // The second entry on the same date hides its header instead of repeating it.
        assertEquals(View.GONE, gave.findViewById(R.id.party_chat_item_filter_date).getVisibility());
        assertEquals("Total Amount ●  ↑ 900", text(bill.findViewById(R.id.bill_item_total_amount)));
        // The count comes from the bill's items, here only i1.
        assertEquals("1 Items", text(bill.findViewById(R.id.bill_item_total_item)));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.bill_item_filter_date).getVisibility());
        assertEquals("6-3-2024", text(bill.findViewById(R.id.bill_item_filter_date)));

        // The toolbar, the add button and the bill-list button each start one activity carrying
        // partyId p1; the add screen gets no response extra.
        activity.findViewById(R.id.party_chat_tool_bar).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartyProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("p1", profile.getStringExtra("partyId"));
        activity.findViewById(R.id.party_chat_add_item_btn).performClick();
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartyAddChatActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("p1", entry.getStringExtra("partyId"));
        assertNull(entry.getStringExtra("response"));
        activity.findViewById(R.id.party_chat_bill_list).performClick();
        Intent newBill = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateBillActivity.class.getName(), newBill.getComponent().getClassName());
        assertEquals("p1", newBill.getStringExtra("partyId"));

        // Each tap on call dials once, and a later change of the party dials nobody.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Both taps are made before any intent is read, so two tel: intents must be waiting, in
        // order.
        activity.findViewById(R.id.party_chat_call_btn).performClick();
        activity.findViewById(R.id.party_chat_call_btn).performClick();
        for (int tap = 0; tap < 2; tap++) {
            assertEquals("tel:+919876543210", shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // Rewriting p1 sends the screen a fresh snapshot; a dial tied to that update would leave
        // another intent queued here.
        TestSupport.party("p1", uid, "Ravi & Sons", "Supplier");
        TestSupport.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the screen is gone, new entries no longer reach it.
        screen.destroy();
        // The list reference taken before destroy still counts three rows after c4 is stored.
        TestSupport.chat("c4", uid, "p1", "got", "50", "07-03-2024");
        TestSupport.idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * One holder per view type is bound to several positions in turn, as recycling would do, to
     * check that nothing from an earlier row stays visible.
     */
    @Test
    public void recycledRowsShowOnlyTheirOwnEntryOrBill() {
        String uid = TestSupport.signIn("+919876543210");
        TestSupport.party("p1", uid, "Ravi Traders", "Supplier");
        // Only c1 carries a billNo, so only its row should show the bill-number view.
        TestSupport.chat("c1", uid, "p1", "got", "500", "05-03-2024").update("billNo", "B-7");
        TestSupport.chat("c2", uid, "p1", "gave", "200", "05-03-2024");
        TestSupport.bill("c3", uid, "p1", "Sale", "900", "400", "6-3-2024");
        TestSupport.bill("c4", uid, "p1", "Sale", "300", "300", "6-3-2024");
        TestSupport.billItem("i1", uid, "p1", "c3", "Rice", "2", "Kg", "900", 1741150000000L);
        PartyChatActivity activity = Robolectric.buildActivity(PartyChatActivity.class,
                new Intent().putExtra("partyId", "p1")).setup().get();
        TestSupport.idle();
        RecyclerView list = activity.findViewById(R.id.party_chat_recycler_view);
        PartyChatAdapter adapter = (PartyChatAdapter) list.getAdapter();

        // Creating one holder and binding it to different positions stands in for recycling, with
        // no scrolling needed.
        RecyclerView.ViewHolder entry = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(entry, 0);
        assertEquals(View.VISIBLE, entry.itemView.findViewById(R.id.party_bill_no_item).getVisibility());
        // Rebound to c2, which has no billNo and shares c1's date, the holder must hide both the
        // bill-number view and the date header.
        adapter.onBindViewHolder(entry, 1);
        assertEquals(View.GONE, entry.itemView.findViewById(R.id.party_bill_no_item).getVisibility());
        assertEquals(View.GONE, entry.itemView.findViewById(R.id.party_chat_item_filter_date).getVisibility());

        RecyclerView.ViewHolder bill = adapter.createViewHolder(list, adapter.getItemViewType(2));
        // The items view is captured once, so each later check reads the same view as it is
        // recycled.
        View items = bill.itemView.findViewById(R.id.bill_item_total_item);
        adapter.onBindViewHolder(bill, 2);
        // The item count arrives asynchronously, so the test idles before reading it.
        TestSupport.idle();
        assertEquals("1 Items", text(items));
        // c4 has no items and shares c3's date. Its header must hide and its count must be
        // emptied, not left at the 1 Items that c3 put there.
        adapter.onBindViewHolder(bill, 3);
        assertEquals(View.GONE, bill.itemView.findViewById(R.id.bill_item_filter_date).getVisibility());
        assertEquals("", text(items));
        // Binding c3 again must bring its count back.
        adapter.onBindViewHolder(bill, 2);
        assertEquals("1 Items", TestSupport.firstText(items));
    }

    /**
     * Returns the bound row at a position. The list must be measured and laid out first; otherwise
     * no holder exists for that position.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
