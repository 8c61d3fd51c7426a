package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.MainActivity;
import com.mivitra.handbook.Model.UserLocationModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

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

    /** A party as AddPartyActivity writes it (uId name cc number category tStamp adt). */
    private static Map<String, Object> party(String uid, String name) {
        Map<String, Object> party = new HashMap<>();
        party.put("uId", uid);
        party.put("name", name);
        party.put("cc", "91");
        party.put("number", "9876543210");
        party.put("category", "Customer");
        party.put("tStamp", 1700000000000L);
        party.put("adt", "14-11-2023 03:43:20 PM");
        return party;
    }

    /** A document of chats (status "chat" or "bill") or billItem (status null) of the party itemId. */
    private static Map<String, Object> entry(String uid, String itemId, String status) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("itemId", itemId);
        entry.put("uId", uid);
        entry.put("title", "Rice");
        if (status != null) {
            entry.put("status", status);
        } else {
            entry.put("billId", "b1");
        }
        return entry;
    }

    private static Activity openProfile(String partyId) {
        Activity profile = Robolectric.buildActivity(PartyProfileActivity.class,
                new Intent().putExtra("partyId", partyId)).setup().get();
        TestSupport.idle();
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheStoredFields() {
        String uid = TestSupport.signIn("+919876500003");
        Map<String, Object> party = party(uid, "Ravi Traders");
        party.put("fatherName", "Mohan Lal");
        party.put("email", "ravi@shop.in");
        party.put("address", new UserLocationModel("MG Road", "Ward 4", "Indore City", "452001", "Indore", "Madhya Pradesh", "India"));
        party.put("nomineesName", "Sita Devi");
        party.put("nomineesPhone", "9123456780");
        TestSupport.handbook("party").document("p1").set(party);

        Activity profile = openProfile("p1");
        assertEquals("Ravi Traders", text(profile, R.id.party_profile_name));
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
    public void deleteRemovesThePartyAndItsEntries() {
        String uid = TestSupport.signIn("+919876500003");
        TestSupport.handbook("party").document("p1").set(party(uid, "Ravi Traders"));
        TestSupport.handbook("party").document("p2").set(party(uid, "Bala Stores"));
        TestSupport.handbook("chats").document("c1").set(entry(uid, "p1", "chat"));
        TestSupport.handbook("chats").document("c2").set(entry(uid, "p2", "chat"));
        TestSupport.handbook("chats").document("b1").set(entry(uid, "p1", "bill"));
        TestSupport.handbook("billItem").document("i1").set(entry(uid, "p1", null));
        Activity profile = openProfile("p1");

        profile.findViewById(R.id.party_profile_menu_btn).performClick();
        TestSupport.idle();
        profile.getWindow().getDecorView().findViewById(R.id.party_profile_menu_delete_layout).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_item_delete_btn).performClick();
        TestSupport.idle();

        assertEquals("Party deleting successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.doc(TestSupport.handbook("party").document("p1")).exists());
        assertTrue(TestSupport.doc(TestSupport.handbook("party").document("p2")).exists());
        List<DocumentSnapshot> chats = TestSupport.docs("chats");
        assertEquals(1, chats.size());
        assertEquals("c2", chats.get(0).getId());
        assertTrue(TestSupport.docs("billItem").isEmpty());
        assertEquals(MainActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
