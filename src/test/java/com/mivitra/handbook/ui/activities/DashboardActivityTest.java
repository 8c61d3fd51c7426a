/*
 * Robolectric test that seeds one user's parties, chats and bills through TestSupport, opens the
 * dashboard, lets pending work finish, then reads each count and money total from its text views.
 * Rows owned by another user are mixed in so the expected figures show they are left out.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.text;
import static org.junit.Assert.assertEquals;

import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dashboard: the user's parties counted per category, and the money totals. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void countsOwnPartiesPerCategoryAndTotalsEarningsInvestmentAndProfit() {
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        TestSupport.party("p1", uid, "Party p1", "Customer");
        TestSupport.party("p2", uid, "Party p2", "Customer");
        TestSupport.party("p3", uid, "Party p3", "Retailer");
        TestSupport.party("p4", uid, "Party p4", "Supplier");
        // p5 belongs to another user, so the expected party total is 4 rather than 5, and the
        // shopper count stays 0.
        TestSupport.party("p5", "someone-else", "Party p5", "Shopper");
        TestSupport.chat("c1", uid, "p1", "got", "800", "05-03-2025");
        TestSupport.chat("c2", uid, "p1", "gave", "500", "05-03-2025");
        // A text entry has no amount, and c4 belongs to another user, so neither may change the
        // totals checked below.
        TestSupport.chat("c3", uid, "p1", "text", "Call back on Monday", "05-03-2025");
        TestSupport.chat("c4", "someone-else", "p1", "got", "9000", "05-03-2025");
        TestSupport.bill("b1", uid, "p1", "Sale", "1200", "0", "5-3-2025");
        TestSupport.bill("b2", uid, "p1", "Purchase", "300", "0", "5-3-2025");

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Runs the pending asynchronous reads so the views are filled before they are read.
        TestSupport.idle();

        assertEquals("4", text(dashboard, R.id.dashboard_total_party));
        assertEquals("2", text(dashboard, R.id.total_customers));
        assertEquals("0", text(dashboard, R.id.total_shopper));
        assertEquals("1", text(dashboard, R.id.total_retailer));
        assertEquals("0", text(dashboard, R.id.total_distributor));
        assertEquals("1", text(dashboard, R.id.total_supplier));
        // The expected figures add up as: earnings 800 got + 1200 Sale = 2000, investment 500 gave
        // + 300 Purchase = 800, profit 2000 − 800 = 1200.
        assertEquals("2000", text(dashboard, R.id.dashboard_total_earnings));
        assertEquals("800", text(dashboard, R.id.dashboard_total_investment));
        assertEquals("1200", text(dashboard, R.id.dashboard_profit));
    }
}
