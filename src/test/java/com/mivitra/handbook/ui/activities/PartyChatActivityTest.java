package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** A party's chat screen: its entries and bills under date headers, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class PartyChatActivityTest {

    @Test
    public void listsEntriesAndBillsUnderDateHeadersAndOpensProfileEntryAndBill() {
        String uid = TestSupport.signIn("+919876543210");
        Map<String, Object> party = new HashMap<>();
        party.put("uId", uid);
        party.put("name", "Ravi Traders");
        party.put("cc", "91");
        party.put("number", "9123456780");
        party.put("category", "Supplier");
        party.put("tStamp", 1709600000000L);
        party.put("adt", "05-03-2024 10:00:00 AM");
        TestSupport.handbook("party").document("p1").set(party);
        TestSupport.handbook("chats").document("c1").set(chat(uid, "got", "500", "05-03-2024"));
        TestSupport.handbook("chats").document("c2").set(chat(uid, "gave", "200", "05-03-2024"));
        TestSupport.handbook("chats").document("c3").set(bill(uid));
        Map<String, Object> line = new HashMap<>();
        line.put("billId", "c3");
        line.put("itemId", "p1");
        TestSupport.handbook("billItem").document("i1").set(line);
        TestSupport.idle();

        PartyChatActivity activity = Robolectric.buildActivity(PartyChatActivity.class,
                new Intent().putExtra("partyId", "p1")).setup().get();
        TestSupport.idle();

        assertEquals("Ravi Traders", text(activity.findViewById(R.id.party_chat_full_name)));
        assertEquals("Supplier", text(activity.findViewById(R.id.party_chat_category)));
        RecyclerView list = activity.findViewById(R.id.party_chat_recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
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
        assertEquals(View.GONE, gave.findViewById(R.id.party_chat_item_filter_date).getVisibility());
        assertEquals("Total Amount ●  ↑ 900", text(bill.findViewById(R.id.bill_item_total_amount)));
        assertEquals("1 Items", text(bill.findViewById(R.id.bill_item_total_item)));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.bill_item_filter_date).getVisibility());
        assertEquals("6-3-2024", text(bill.findViewById(R.id.bill_item_filter_date)));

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
    }

    /** A chat document with the keys PartyAddChatActivity writes. */
    private static Map<String, Object> chat(String uid, String type, String message, String date) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("itemId", "p1");
        chat.put("uId", uid);
        chat.put("title", "");
        chat.put("message", message);
        chat.put("date", date);
        chat.put("bill", null);
        chat.put("billNo", "");
        chat.put("type", type);
        chat.put("status", "chat");
        chat.put("timestamp", 1709600000000L);
        chat.put("aDt", date + " 10:00:00 AM");
        return chat;
    }

    /** A bill document with the keys CreateBillActivity writes (its date is not zero-padded). */
    private static Map<String, Object> bill(String uid) {
        Map<String, Object> bill = new HashMap<>();
        bill.put("itemId", "p1");
        bill.put("uId", uid);
        bill.put("title", "March stock");
        bill.put("date", "6-3-2024");
        bill.put("total", "900");
        bill.put("paid", "400");
        bill.put("type", "Sale");
        bill.put("status", "bill");
        bill.put("tStamp", 1709700000000L);
        bill.put("aDt", "06-03-2024 11:00:00 AM");
        return bill;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
