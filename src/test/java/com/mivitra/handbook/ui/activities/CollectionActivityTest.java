package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** The collection screen: the parties with their dues, the totals and the search. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    private static final String ADT = "05-03-2025 10:15:00 AM";

    @Test
    public void listsPartiesWithDuesTotalsThemAndSearchesByName() {
        String uid = signedInUser("+919876543210");
        party("p1", uid, "Asha Stores", "Customer");
        party("p2", uid, "Ravi Traders", "Supplier");
        party("p3", "someone-else", "Gupta Mart", "Customer");
        chat("c1", uid, "p1", "got", "800");
        chat("c2", uid, "p2", "gave", "500");
        bill("b1", uid, "p1", "Sale", "1200", "700");
        bill("b2", uid, "p2", "Purchase", "300", "100");

        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        TestSupport.idle();

        assertEquals("1600", text(collection.findViewById(R.id.collction_total_collection)));
        assertEquals("400", text(collection.findViewById(R.id.collection_total_dues)));
        assertEquals("3600", text(collection.findViewById(R.id.collection_total_balance)));
        RecyclerView list = collection.findViewById(R.id.collection_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View asha = row(list, 0);
        assertEquals("Asha Stores", text(asha.findViewById(R.id.customer_item_full_name)));
        assertEquals("Customer", text(asha.findViewById(R.id.customer_item_category)));
        assertEquals("₹ -300", text(asha.findViewById(R.id.customer_item_dues)));
        assertEquals("₹ 700", text(row(list, 1).findViewById(R.id.customer_item_dues)));

        collection.findViewById(R.id.collection_search_btn).performClick();
        assertEquals(View.VISIBLE, collection.findViewById(R.id.collection_search_bar).getVisibility());
        assertEquals(View.GONE, collection.findViewById(R.id.collections_layout).getVisibility());
        ((EditText) collection.findViewById(R.id.collection_search_box)).setText("ravi");
        idleAll();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ravi Traders", text(row(list, 0).findViewById(R.id.customer_item_full_name)));
        assertEquals("₹ 700", text(row(list, 0).findViewById(R.id.customer_item_dues)));

        collection.findViewById(R.id.collection_search_box_end_icon).performClick();
        idleAll();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Lays the list out, lets the dues queries of its rows answer and returns row i. */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The search filter works on its own thread: let it finish, then idle the main looper. */
    private static void idleAll() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        TestSupport.idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Signs in and writes the user document as the sign-in screen does. */
    private static String signedInUser(String phone) {
        String uid = TestSupport.signIn(phone);
        Map<String, Object> user = new HashMap<>();
        user.put("fullName", "Asha Rao");
        user.put("email", "asha@example.com");
        user.put("type", "Personal");
        user.put("jdt", ADT);
        user.put("tStamp", 1741150000000L);
        TestSupport.handbook("users").document(uid).set(user);
        TestSupport.idle();
        return uid;
    }

    /** A party document with the keys AddPartyActivity writes. */
    private static void party(String id, String uid, String name, String category) {
        Map<String, Object> party = new HashMap<>();
        party.put("uId", uid);
        party.put("name", name);
        party.put("cc", "91");
        party.put("number", "9123456780");
        party.put("category", category);
        party.put("tStamp", 1741150000000L);
        party.put("adt", ADT);
        TestSupport.handbook("party").document(id).set(party);
        TestSupport.idle();
    }

    /** A chat entry with the keys PartyAddChatActivity writes. */
    private static void chat(String id, String uid, String partyId, String type, String message) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("itemId", partyId);
        chat.put("uId", uid);
        chat.put("title", "");
        chat.put("message", message);
        chat.put("date", "05-03-2025");
        chat.put("bill", null);
        chat.put("billNo", "");
        chat.put("type", type);
        chat.put("status", "chat");
        chat.put("timestamp", 1741150000000L);
        chat.put("aDt", ADT);
        TestSupport.handbook("chats").document(id).set(chat);
        TestSupport.idle();
    }

    /** A bill with the keys CreateBillActivity writes. */
    private static void bill(String id, String uid, String partyId, String type, String total, String paid) {
        Map<String, Object> bill = new HashMap<>();
        bill.put("itemId", partyId);
        bill.put("uId", uid);
        bill.put("title", "Rice");
        bill.put("date", "5-3-2025");
        bill.put("total", total);
        bill.put("paid", paid);
        bill.put("billNo", "BILL-" + id);
        bill.put("type", type);
        bill.put("status", "bill");
        bill.put("tStamp", 1741150000000L);
        bill.put("aDt", ADT);
        TestSupport.handbook("chats").document(id).set(bill);
        TestSupport.idle();
    }
}
