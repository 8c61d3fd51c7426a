/*
 * Runs MainActivity under Robolectric against documents seeded through TestSupport, idling the
 * main looper after each write or launch so listeners deliver. Each test signs a user in, seeds
 * parties, chats and bills, and then checks one feature: the party list and its search, the empty
 * state, the money totals, per-row dues, or the profile button's target. One test counts LiveData
 * deliveries to show that the party listener neither doubles after rotation nor keeps feeding
 * after the screen is destroyed.
 */
package com.mivitra.handbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mivitra.handbook.ui.activities.EditProfileActivity;
import com.mivitra.handbook.ui.adapters.PartyAdapter;
import com.mivitra.handbook.viewmodel.PartyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The main screen of a signed-in user: the party list, its search, the totals and the profile button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsOwnPartiesAndFiltersThemBySearch() {
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        TestSupport.party("p1", uid, "Ravi Traders", "Customer");
        TestSupport.party("p2", uid, "Meena Stores", "Customer");
        // This party belongs to another uid and must not be listed, so the count below is 2, not
        // 3.
        TestSupport.party("p3", "someone-else", "Gupta Mart", "Customer");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView list = main.findViewById(R.id.party_recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());

        main.findViewById(R.id.party_show_search_bar_btn).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.party_search_bar).getVisibility());
        ((EditText) main.findViewById(R.id.party_search_box)).setText("meen");
        TestSupport.idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void partyListIsFedOncePerChangeAfterRotationAndNoMoreAfterLeaving() {
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        TestSupport.party("p1", uid, "Ravi Traders", "Customer");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        screen.recreate();
        TestSupport.idle();
        List<Object> fed = new ArrayList<>();
        // The observer is attached after rotation; observeForever delivers the current value at
        // once, which is the first of the two entries expected.
        new ViewModelProvider(screen.get()).get(PartyViewModel.class).getListMutableLiveData().observeForever(fed::add);
        TestSupport.handbook("party").document("p1").update("name", "Ravi & Sons");
        TestSupport.idle();
        // One entry is the current value and one comes from the rename; a third would mean a
        // listener left from before rotation was still feeding the list.
        assertEquals(2, fed.size());
        screen.pause().stop().destroy();
        TestSupport.handbook("party").document("p1").update("name", "Ravi Traders");
        TestSupport.idle();
        // Still two: once the screen is destroyed, the rename must not reach the list.
        assertEquals(2, fed.size());
    }

    @Test
    public void recycledPartyRowShowsOnlyItsOwnDuesAndBillsWithDecimalAmountsAreSkipped() {
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        TestSupport.party("p1", uid, "Ravi Traders", "Customer");
        TestSupport.party("p2", uid, "Meena Stores", "Customer");
        TestSupport.chat("c1", uid, "p1", "gave", "500", "05-03-2025");
        // The bill's total and paid, "250.75" and "99.50", carry decimals, and the assertions
        // below expect this bill to add nothing.
        TestSupport.bill("b1", uid, "p2", "Sale", "250.75", "99.50", "5-3-2025");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        // Earnings stay "0": the gave chat counts as investment, and the decimal bill contributes
        // nothing.
        assertEquals("0", TestSupport.text(main, R.id.main_total_earnings));
        RecyclerView list = main.findViewById(R.id.party_recycler_view);
        PartyAdapter adapter = (PartyAdapter) list.getAdapter();
        // One view holder is bound to different positions in turn, as RecyclerView does when it
        // reuses a row.
        PartyAdapter.PartyViewHolder row = adapter.createViewHolder(list, 0);
        adapter.onBindViewHolder(row, 1);
        // Dues arrive asynchronously, so the looper has to run before the row's text is read.
        TestSupport.idle();
        assertEquals("₹ 0", TestSupport.text(row.dues));
        adapter.onBindViewHolder(row, 0);
        // Right after binding another party the text is empty, so the reused row carries nothing
        // from its previous binding.
        assertEquals("", TestSupport.text(row.dues));
        adapter.onBindViewHolder(row, 1);
        // firstText runs one task at a time and returns the first non-empty text, so a late answer
        // for the other party would show here instead of "₹ 0".
        assertEquals("₹ 0", TestSupport.firstText(row.dues));
    }

    @Test
    public void showsEmptyStateForUserWithoutParties() {
        TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        TestSupport.party("p1", "someone-else", "Gupta Mart", "Customer");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.party_empty_list_layout).getVisibility());
        // The list is hidden outright, not just left empty.
        assertEquals(View.GONE, main.findViewById(R.id.party_recycler_view).getVisibility());
    }

    @Test
    public void totalsInvestmentEarningsAndProfitOverChatsAndBills() {
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        TestSupport.party("p1", uid, "Ravi Traders", "Customer");
        TestSupport.chat("c1", uid, "p1", "gave", "500", "05-03-2025");
        TestSupport.chat("c2", uid, "p1", "got", "800", "05-03-2025");
        TestSupport.bill("b1", uid, "p1", "Sale", "1200", "1000", "5-3-2025");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();

        // Investment is the gave chat, 500; earnings are the got chat plus the bill total, 800 +
        // 1200 = 2000; profit is 2000 − 500 = 1500. The bill's paid 1000 does not enter any of
        // these.
        assertEquals("500", ((TextView) main.findViewById(R.id.main_total_investment)).getText().toString());
        assertEquals("2000", ((TextView) main.findViewById(R.id.main_total_earnings)).getText().toString());
        assertEquals("1500", ((TextView) main.findViewById(R.id.main_total_profit)).getText().toString());
    }

    @Test
    public void profileButtonOpensEditProfileWhenNoAdFills() {
        TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();

        // No ad loads in this environment, so the tap goes straight to EditProfileActivity.
        main.findViewById(R.id.party_profile_btn).performClick();
        TestSupport.idle();

        assertEquals(EditProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
