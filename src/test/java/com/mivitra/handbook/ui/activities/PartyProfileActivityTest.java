/*
 * Robolectric tests for a party's profile screen and the PartyViewModel behind it. One test stores
 * extra fields on p1 and checks how the profile renders them. One asks the view model for two
 * parties in turn and checks that a later change to the first party does not reach it. One deletes
 * p1 through the menu and its confirm dialog, then checks which documents remain and which screen
 * opens next.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.MainActivity;
import com.mivitra.handbook.Model.UserLocationModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;
import com.mivitra.handbook.viewmodel.PartyViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PartyProfileActivityTest {

    /**
     * Starts the profile for the given party id and idles, so its data has loaded before the test
     * reads any views.
     */
    private static Activity openProfile(String partyId) {
        Activity profile = Robolectric.buildActivity(PartyProfileActivity.class,
                new Intent().putExtra("partyId", partyId)).setup().get();
        TestSupport.idle();
        return profile;
    }

    @Test
    public void profileShowsTheStoredFields() {
        String uid = TestSupport.signIn("+919876500003");
        Map<String, Object> more = new HashMap<>();
        more.put("fatherName", "Mohan Lal");
        more.put("email", "ravi@shop.in");
        // The seven address parts are read back below. The profile joins the first three, the
        // fifth, the seventh and then the fourth with commas, and leaves out the sixth.
        more.put("address", new UserLocationModel("MG Road", "Ward 4", "Indore City", "452001", "Indore", "Madhya Pradesh", "India"));
        more.put("nomineesName", "Sita Devi");
        // The code and the nominee's phone number are shown together behind a plus sign, as the
        // last assertion expects.
        more.put("nomineesCC", "91");
        more.put("nomineesPhone", "9123456780");
        TestSupport.party("p1", uid, "Ravi Traders", "Customer").update(more);

        Activity profile = openProfile("p1");
        assertEquals("Ravi Traders", text(profile, R.id.party_profile_name));
        // The party's number is shown with its country code and a plus sign in front.
        assertEquals("+919876543210", text(profile, R.id.party_profile_number));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.party_profile_phone_layout).getVisibility());
        assertEquals("Mohan Lal", text(profile, R.id.party_profile_fathers_name));
        assertEquals("MG Road, Ward 4, Indore City, Indore, India, 452001", text(profile, R.id.party_profile_address));
        assertEquals("ravi@shop.in", text(profile, R.id.party_profile_email));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.party_profile_email_layout).getVisibility());
        assertEquals("Sita Devi", text(profile, R.id.party_profile_nominees_name));
        assertEquals("+919123456780", text(profile, R.id.party_profile_nominees_phone));
    }

    @Test
    public void profileFollowsOnlyTheLastAskedParty() {
        String uid = TestSupport.signIn("+919876500003");
        TestSupport.party("p1", uid, "Ravi Traders", "Customer");
        TestSupport.party("p2", uid, "Bala Stores", "Customer");
        // A PartyViewModel is built directly, with no activity, so only its live data is observed.
        PartyViewModel parties = new PartyViewModel();
        parties.getPartyProfile("p1");
        parties.getPartyProfile("p2");
        // p1 changes after p2 was asked for. The live data must still hold p2, so p1's listener no
        // longer feeds it.
        TestSupport.handbook("party").document("p1").update("name", "Ravi & Sons");
        TestSupport.idle();
        assertEquals("Bala Stores", parties.getMutableLiveData().getValue().getName());
    }

    @Test
    public void deleteRemovesThePartyAndItsEntries() {
        String uid = TestSupport.signIn("+919876500003");
        TestSupport.party("p1", uid, "Ravi Traders", "Customer");
        TestSupport.party("p2", uid, "Bala Stores", "Customer");
        TestSupport.chat("c1", uid, "p1", "got", "800", "05-03-2025");
        TestSupport.chat("c2", uid, "p2", "got", "800", "05-03-2025");
        TestSupport.bill("b1", uid, "p1", "Sale", "1200", "700", "5-3-2025");
        TestSupport.billItem("i1", uid, "p1", "b1", "Rice", "2", "Kg", "1200", 1741150000000L);
        Activity profile = openProfile("p1");

        profile.findViewById(R.id.party_profile_menu_btn).performClick();
        TestSupport.idle();
        // The delete row is found through the window's decor view after the menu button is tapped.
        profile.getWindow().getDecorView().findViewById(R.id.party_profile_menu_delete_layout).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_item_delete_btn).performClick();
        TestSupport.idle();

        assertEquals("Party deleting successfully", ShadowToast.getTextOfLatestToast());
        // p1 is gone and p2 stays; among chats only p2's c2 remains, and no bill items are left.
        assertFalse(TestSupport.doc(TestSupport.handbook("party").document("p1")).exists());
        assertTrue(TestSupport.doc(TestSupport.handbook("party").document("p2")).exists());
        List<DocumentSnapshot> chats = TestSupport.docs("chats");
        assertEquals(1, chats.size());
        assertEquals("c2", chats.get(0).getId());
        assertTrue(TestSupport.docs("billItem").isEmpty());
        // After the delete, the profile starts MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
