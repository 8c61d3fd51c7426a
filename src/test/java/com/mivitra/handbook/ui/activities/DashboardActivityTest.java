package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The dashboard: the user's parties counted per category, and the money totals. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private static final String ADT = "05-03-2025 10:15:00 AM";

    @Test
    public void countsOwnPartiesPerCategoryAndTotalsEarningsInvestmentAndProfit() {
        String uid = signedInUser("+919876543210");
        party("p1", uid, "Customer");
        party("p2", uid, "Customer");
        party("p3", uid, "Retailer");
        party("p4", uid, "Supplier");
        party("p5", "someone-else", "Shopper");
        chat("c1", uid, "got", "800");
        chat("c2", uid, "gave", "500");
        chat("c3", uid, "text", "Call back on Monday");
        chat("c4", "someone-else", "got", "9000");
        bill("b1", uid, "Sale", "1200");
        bill("b2", uid, "Purchase", "300");

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TestSupport.idle();

        assertEquals("4", text(dashboard, R.id.dashboard_total_party));
        assertEquals("2", text(dashboard, R.id.total_customers));
        assertEquals("0", text(dashboard, R.id.total_shopper));
        assertEquals("1", text(dashboard, R.id.total_retailer));
        assertEquals("0", text(dashboard, R.id.total_distributor));
        assertEquals("1", text(dashboard, R.id.total_supplier));
        assertEquals("2000", text(dashboard, R.id.dashboard_total_earnings));
        assertEquals("800", text(dashboard, R.id.dashboard_total_investment));
        assertEquals("1200", text(dashboard, R.id.dashboard_profit));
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

    private static String text(DashboardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A party document with the keys AddPartyActivity writes. */
    private static void party(String id, String uid, String category) {
        Map<String, Object> party = new HashMap<>();
        party.put("uId", uid);
        party.put("name", "Party " + id);
        party.put("cc", "91");
        party.put("number", "9123456780");
        party.put("category", category);
        party.put("tStamp", 1741150000000L);
        party.put("adt", ADT);
        TestSupport.handbook("party").document(id).set(party);
        TestSupport.idle();
    }

    /** A chat entry with the keys PartyAddChatActivity writes. */
    private static void chat(String id, String uid, String type, String message) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("itemId", "p1");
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
    private static void bill(String id, String uid, String type, String total) {
        Map<String, Object> bill = new HashMap<>();
        bill.put("itemId", "p1");
        bill.put("uId", uid);
        bill.put("title", "Rice");
        bill.put("date", "5-3-2025");
        bill.put("total", total);
        bill.put("paid", "0");
        bill.put("billNo", "BILL-" + id);
        bill.put("type", type);
        bill.put("status", "bill");
        bill.put("tStamp", 1741150000000L);
        bill.put("aDt", ADT);
        TestSupport.handbook("chats").document(id).set(bill);
        TestSupport.idle();
    }
}
