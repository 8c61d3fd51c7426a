package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;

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

/** The report: the user's money entries listed, and the totals over entries and bills. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private static final String ADT = "05-03-2025 10:15:00 AM";

    @Test
    public void listsMoneyEntriesAndTotalsThemWithBills() {
        String uid = signedInUser("+919876543210");
        chat("c1", uid, "got", "800");
        chat("c2", uid, "gave", "500");
        chat("c3", uid, "text", "Call back on Monday");
        chat("c4", "someone-else", "got", "9000");
        bill("b1", uid, "Sale", "1200");
        bill("b2", uid, "Purchase", "300");

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        TestSupport.idle();

        assertEquals("2000", text(report, R.id.report_total_earnings));
        assertEquals("800", text(report, R.id.report_total_investment));
        assertEquals("1200", text(report, R.id.report_total_profit));
        assertEquals("2800", text(report, R.id.report_total_amount));
        assertEquals("5", text(report, R.id.report_total_item));

        RecyclerView list = report.findViewById(R.id.report_recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.report_empty_chat_layout).getVisibility());
        // Only chat entries of the four money types are listed (the note and, as the code stands,
        // the bills are left out).
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View got = list.findViewHolderForAdapterPosition(0).itemView;
        View gave = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Got ●  ↓ 800", ((TextView) got.findViewById(R.id.party_chat_item)).getText().toString());
        assertEquals("05-03-2025", ((TextView) got.findViewById(R.id.party_chat_item_filter_date)).getText().toString());
        assertEquals("Gave ●  ↑ 500", ((TextView) gave.findViewById(R.id.party_chat_item)).getText().toString());
    }

    private static String text(ReportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
