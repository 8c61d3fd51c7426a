/*
 * Drives AddPartyActivity under Robolectric and checks what it writes to the party collection. The
 * first test shows an empty name is refused with no document written, then fills the form and
 * checks the stored fields and the chat screen it opens for the new party. The second reaches the
 * same form in update mode from a party profile's edit menu, checks that it is prefilled from the
 * seeded party, and saves a changed name while the category stays put. Each click is followed by
 * TestSupport.idle() before its effects are asserted.
 */
package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.hbb20.CountryCodePicker;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddPartyActivityTest {

    @Test
    public void addPartyFlagsEmptyNameThenStoresItAndOpensItsChat() {
        // The uid returned here is the owner the stored party must carry in uId.
        String uid = TestSupport.signIn("+919876500001");
        AddPartyActivity add = Robolectric.buildActivity(AddPartyActivity.class).setup().get();
        TestSupport.idle();
        EditText name = add.findViewById(R.id.create_party_full_name);
        add.findViewById(R.id.create_party_submit_btn).performClick();
        TestSupport.idle();
        // Submitting with an empty name sets the field error and writes nothing, as the empty
        // party collection shows.
        assertEquals("Empty Name", name.getError().toString());
        assertTrue(TestSupport.docs("party").isEmpty());

        // Spinner position 2 is expected to store the category "Retailer", and picker code 91 to
        // store cc "91", as the assertions below check.
        name.setText("Ravi Traders");
        ((Spinner) add.findViewById(R.id.create_party_category)).setSelection(2);
        ((CountryCodePicker) add.findViewById(R.id.create_party_phone_country_code)).setCountryForPhoneCode(91);
        ((EditText) add.findViewById(R.id.create_party_number_input_box)).setText("9876543210");
        TestSupport.idle();
        add.findViewById(R.id.create_party_submit_btn).performClick();
        TestSupport.idle();

        List<DocumentSnapshot> parties = TestSupport.docs("party");
        assertEquals(1, parties.size());
        DocumentSnapshot party = parties.get(0);
        assertEquals(uid, party.getString("uId"));
        assertEquals("Ravi Traders", party.getString("name"));
        assertEquals("91", party.getString("cc"));
        assertEquals("9876543210", party.getString("number"));
        assertEquals("Retailer", party.getString("category"));
        // After saving, the form opens PartyChatActivity for the new document's id and finishes
        // itself.
        Intent chat = shadowOf(add).getNextStartedActivity();
        assertEquals(PartyChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(party.getId(), chat.getStringExtra("partyId"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void profileEditMenuOpensTheFilledFormAndSavesTheChangedName() {
        String uid = TestSupport.signIn("+919876500001");
        DocumentReference ref = TestSupport.party("p1", uid, "Ravi Traders", "Distributor");
        // The profile screen finds the party by the id passed as the partyId extra.
        Activity profile = Robolectric.buildActivity(PartyProfileActivity.class,
                new Intent().putExtra("partyId", "p1")).setup().get();
        TestSupport.idle();

        profile.findViewById(R.id.party_profile_menu_btn).performClick();
        TestSupport.idle();
        // The edit entry sits in a popup menu attached to the window, so it is looked up through
        // the decor view rather than the activity's content.
        profile.getWindow().getDecorView().findViewById(R.id.party_profile_menu_edit_layout).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals("update", edit.getStringExtra("action"));
        // The intent the profile built, carrying action "update", is fed straight into a new
        // AddPartyActivity.
        AddPartyActivity update = Robolectric.buildActivity(AddPartyActivity.class, edit).setup().get();
        TestSupport.idle();
        EditText name = update.findViewById(R.id.create_party_full_name);
        // The prefilled values come from the party seeded with id p1: spinner position 3 holds its
        // category "Distributor", the same category still stored after the save.
        assertEquals("Ravi Traders", name.getText().toString());
        assertEquals("9876543210", ((EditText) update.findViewById(R.id.create_party_number_input_box)).getText().toString());
        assertEquals("91", ((CountryCodePicker) update.findViewById(R.id.create_party_phone_country_code)).getSelectedCountryCode());
        assertEquals(3, ((Spinner) update.findViewById(R.id.create_party_category)).getSelectedItemPosition());

        // Only the name changes; the unchanged category checks that an update keeps fields the
        // user did not touch.
        name.setText("Ravi Traders & Sons");
        update.findViewById(R.id.create_party_submit_btn).performClick();
        TestSupport.idle();
        assertEquals("Ravi Traders & Sons", TestSupport.doc(ref).getString("name"));
        assertEquals("Distributor", TestSupport.doc(ref).getString("category"));
        assertTrue(update.isFinishing());
    }
}
