/*
 * Robolectric test for the report screen. It stores chat entries of several types and two bills,
 * with one of the entries under another user, then opens the screen. It checks the five totals and
 * the rows the list binds.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.text;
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

/** The report: the user's money entries listed, and the totals over entries and bills. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void listsMoneyEntriesAndTotalsThemWithBills() {
        // Signs in with a name and an e-mail; the returned id owns every document below except c4.
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        TestSupport.chat("c1", uid, "p1", "got", "800", "05-03-2025");
        TestSupport.chat("c2", uid, "p1", "gave", "500", "05-03-2025");
        TestSupport.chat("c3", uid, "p1", "text", "Call back on Monday", "05-03-2025");
        // c4 belongs to another user, so its 9000 must not appear in any total.
        TestSupport.chat("c4", "someone-else", "p1", "got", "9000", "05-03-2025");
        TestSupport.bill("b1", uid, "p1", "Sale", "1200", "0", "5-3-2025");
        TestSupport.bill("b2", uid, "p1", "Purchase", "300", "0", "5-3-2025");

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        TestSupport.idle();

        // Earnings of 2000 are got 800 plus the Sale bill's 1200, and investment of 800 is gave
        // 500 plus the Purchase bill's 300. Profit is 2000 minus 800, and the total amount of 2800
        // adds earnings and investment. The item total of 5 matches the user's three entries and
        // two bills.
        assertEquals("2000", text(report, R.id.report_total_earnings));
        assertEquals("800", text(report, R.id.report_total_investment));
        assertEquals("1200", text(report, R.id.report_total_profit));
        assertEquals("2800", text(report, R.id.report_total_amount));
        assertEquals("5", text(report, R.id.report_total_item));

        RecyclerView list = report.findViewById(R.id.report_recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.report_empty_chat_layout).getVisibility());
        // The bills and the chat entries of the four money types are listed; the note is left out.
        assertEquals(4, list.getAdapter().getItemCount());
        // Laying the list out makes it create holders for the positions read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The bills come first in this list: the sale at position 0 and the purchase at 1, then
        // got at 2 and gave at 3.
        View sale = list.findViewHolderForAdapterPosition(0).itemView;
        View got = list.findViewHolderForAdapterPosition(2).itemView;
        View gave = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Total Amount ●  ↑ 1200", ((TextView) sale.findViewById(R.id.bill_item_total_amount)).getText().toString());
        assertEquals("Got ●  ↓ 800", ((TextView) got.findViewById(R.id.party_chat_item)).getText().toString());
        assertEquals("05-03-2025", ((TextView) got.findViewById(R.id.party_chat_item_filter_date)).getText().toString());
        assertEquals("Gave ●  ↑ 500", ((TextView) gave.findViewById(R.id.party_chat_item)).getText().toString());
    }
}
