package com.mivitra.handbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivitra.handbook.ui.activities.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The main screen of a signed-in user: the party list, its search, the totals and the profile button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String ADT = "05-03-2025 10:15:00 AM";

    @Test
    public void listsOwnPartiesAndFiltersThemBySearch() {
        String uid = signedInUser("+919876543210");
        party("p1", uid, "Ravi Traders");
        party("p2", uid, "Meena Stores");
        party("p3", "someone-else", "Gupta Mart");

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
    public void showsEmptyStateForUserWithoutParties() {
        signedInUser("+919876543210");
        party("p1", "someone-else", "Gupta Mart");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.party_empty_list_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.party_recycler_view).getVisibility());
    }

    @Test
    public void totalsInvestmentEarningsAndProfitOverChatsAndBills() {
        String uid = signedInUser("+919876543210");
        party("p1", uid, "Ravi Traders");
        chat("c1", uid, "gave", "500");
        chat("c2", uid, "got", "800");
        Map<String, Object> bill = new HashMap<>();
        bill.put("itemId", "p1");
        bill.put("uId", uid);
        bill.put("title", "Rice");
        bill.put("date", "5-3-2025");
        bill.put("total", "1200");
        bill.put("paid", "1000");
        bill.put("billNo", "BILL-1");
        bill.put("type", "Sale");
        bill.put("status", "bill");
        bill.put("tStamp", 1741150000000L);
        bill.put("aDt", ADT);
        TestSupport.handbook("chats").document("b1").set(bill);
        TestSupport.idle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();

        assertEquals("500", ((TextView) main.findViewById(R.id.main_total_investment)).getText().toString());
        assertEquals("2000", ((TextView) main.findViewById(R.id.main_total_earnings)).getText().toString());
        assertEquals("1500", ((TextView) main.findViewById(R.id.main_total_profit)).getText().toString());
    }

    @Test
    public void profileButtonOpensEditProfileWhenNoAdFills() {
        signedInUser("+919876543210");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();

        main.findViewById(R.id.party_profile_btn).performClick();
        TestSupport.idle();

        assertEquals(EditProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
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

    private static void party(String id, String uid, String name) {
        Map<String, Object> party = new HashMap<>();
        party.put("uId", uid);
        party.put("name", name);
        party.put("cc", "91");
        party.put("number", "9123456780");
        party.put("category", "Customer");
        party.put("tStamp", 1741150000000L);
        party.put("adt", ADT);
        TestSupport.handbook("party").document(id).set(party);
        TestSupport.idle();
    }

    private static void chat(String id, String uid, String type, String amount) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("itemId", "p1");
        chat.put("uId", uid);
        chat.put("title", "");
        chat.put("message", amount);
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
}
