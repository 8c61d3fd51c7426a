/*
 * Robolectric tests for the one-field edit screens opened from a party's profile. Each test signs
 * in, stores p1 and opens PartyProfileActivity, then taps a row and checks that the launched
 * intent targets the expected class. It starts that screen from that same intent, so whatever the
 * profile put in it reaches the screen. The party's rows and its nominee's rows open the same
 * screen class, and the tests check that each row writes only its own field. Every submit goes
 * through click(), which idles, and stored() re-reads the party after each step.
 */
package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.hbb20.CountryCodePicker;
import com.mivitra.handbook.Model.PartyModel;
import com.mivitra.handbook.Model.UserLocationModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;
import com.mivitra.handbook.viewmodel.LocationViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The screens that PartyProfileActivity's rows open, each storing one field on the party. */
@RunWith(RobolectricTestRunner.class)
public class PartyFieldScreensTest {

    /**
     * The seven address boxes in screen order; the address test puts typed[i] into box i.
     */
    private static final int[] ADDRESS_BOXES = {R.id.update_location_box_one, R.id.update_location_box_two,
            R.id.update_location_box_three, R.id.update_location_box_four, R.id.update_location_box_five,
            R.id.update_location_box_six, R.id.update_location_box_seven};

    /** Signs in and stores party p1 with the keys AddPartyActivity writes (no e-mail). */
    private static DocumentReference signInWithParty() {
        // The signed-in number differs from the party's own number, which the phone test expects
        // to find prefilled.
        String uid = TestSupport.signIn("+919876500004");
        return TestSupport.party("p1", uid, "Ravi Traders", "Customer");
    }

    private static Activity openProfile() {
        Activity profile = Robolectric.buildActivity(PartyProfileActivity.class,
                new Intent().putExtra("partyId", "p1")).setup().get();
        TestSupport.idle();
        return profile;
    }

    /** Opens p1's profile, taps the row (which must show) and starts the screen that it opens. */
    private static <T extends Activity> T openFromProfileRow(int rowId, Class<T> screen) {
        Activity profile = openProfile();
        assertEquals(View.VISIBLE, profile.findViewById(rowId).getVisibility());
        profile.findViewById(rowId).performClick();
        // The screen is built from the profile's own launched intent rather than a new one, so it
        // keeps the intent's extras.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static EditText box(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Idles after the tap so that writes and toasts started by the click handler are done before
     * the test asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Reads the document again on every call, so each assertion sees the latest stored state.
     */
    private static PartyModel stored(DocumentReference ref) {
        return TestSupport.doc(ref).toObject(PartyModel.class);
    }

    /** The user document as AuthActivity writes it after the first sign-in (no location yet). */
    private static void writeUserDocument() {
        // fullName and email are stored as explicit nulls rather than left out of the map.
        Map<String, Object> user = new HashMap<>();
        user.put("fullName", null);
        user.put("email", null);
        user.put("type", "Personal");
        // jdt holds the current time as day-month-year with a 12-hour clock and an AM/PM marker.
        user.put("jdt", new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault()).format(new Date()));
        user.put("tStamp", System.currentTimeMillis());
        // The document is stored under the signed-in user's id, so signIn must already have run;
        // otherwise getCurrentUser() returns null.
        TestSupport.handbook("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).set(user);
    }

    /** Grants fine location and gives the device a last known GPS fix. */
    private static void grantLocationWithLastKnownFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted and the fix is set before any screen opens, so the address
        // screens find both already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.7196);
        fix.setLongitude(75.8577);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * The party's row and the nominee's row each open UpdateFatherNameActivity, and each must
     * write its own field.
     */
    @Test
    public void fatherNameScreenFlagsEmptyBoxAndStoresPartyAndNomineeFatherName() {
        DocumentReference ref = signInWithParty();
        Activity screen = openFromProfileRow(R.id.party_profile_fathers_name_layout, UpdateFatherNameActivity.class);
        click(screen, R.id.update_father_name_btn);
        // An empty box is flagged on the box itself, and nothing is written.
        assertEquals("Father's Name Box is Empty.", box(screen, R.id.update_father_name_input_box).getError().toString());

        box(screen, R.id.update_father_name_input_box).setText("Mohan Lal");
        click(screen, R.id.update_father_name_btn);
        assertEquals("Father's Name is Updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // The nominee's row opens the same screen class; the stored party must keep the two
        // father's names apart.
        Activity nominee = openFromProfileRow(R.id.party_profile_nominees_father_name_layout, UpdateFatherNameActivity.class);
        box(nominee, R.id.update_father_name_input_box).setText("Hari Prasad");
        click(nominee, R.id.update_father_name_btn);
        assertEquals("Mohan Lal", stored(ref).getFatherName());
        assertEquals("Hari Prasad", stored(ref).getNomineesFatherName());
    }

    @Test
    public void nameScreenStoresTheNomineesName() {
        DocumentReference ref = signInWithParty();
        Activity screen = openFromProfileRow(R.id.party_profile_nominees_full_name_layout, UpdateFullNameActivity.class);
        click(screen, R.id.update_name_btn);
        assertEquals("Name Box is Empty.", box(screen, R.id.update_name_input_box).getError().toString());

        box(screen, R.id.update_name_input_box).setText("Sita Devi");
        click(screen, R.id.update_name_btn);
        assertEquals("Nominees Name is Updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Sita Devi", stored(ref).getNomineesName());
        // The party's own name is unchanged, so this screen changed only the nominee field.
        assertEquals("Ravi Traders", stored(ref).getName());
    }

    @Test
    public void addressScreenStoresTypedAddressAndNomineeAddressFromLastKnownLocation() {
        DocumentReference ref = signInWithParty();
        // The user document and a location fix are set up before the address screen opens.
        writeUserDocument();
        grantLocationWithLastKnownFix();
        Activity screen = openFromProfileRow(R.id.party_profile_address_layout, UpdateAddressActivity.class);
        // The seventh box, the country, is left empty so that the first submit is rejected with
        // Empty shown on that box.
        String[] typed = {"MG Road", "Ward 4", "Indore City", "452001", "Indore", "Madhya Pradesh", ""};
        for (int i = 0; i < 7; i++) {
            box(screen, ADDRESS_BOXES[i]).setText(typed[i]);
        }
        click(screen, R.id.update_location_btn);
        assertEquals("Empty", box(screen, R.id.update_location_box_seven).getError().toString());
        box(screen, R.id.update_location_box_seven).setText("India");
        click(screen, R.id.update_location_btn);
        assertEquals("Address Updated Successfully.", ShadowToast.getTextOfLatestToast());
        // The second box is stored as the sub-locality and the seventh as the country.
        assertEquals("Ward 4", stored(ref).getAddress().getSubLocality());
        assertEquals("India", stored(ref).getAddress().getCountry());

        UpdateAddressActivity nominee = openFromProfileRow(R.id.party_profile_nominees_address_layout, UpdateAddressActivity.class);
        Address found = new Address(Locale.getDefault());
        found.setPostalCode("452010");
        found.setFeatureName("Vijay Nagar");
        found.setAdminArea("Madhya Pradesh");
        found.setCountryName("India");
        // ViewModelProvider with the nominee screen as owner returns the instance that screen
        // already holds, so the geocoder stubbed here through its private field is the one the
        // screen queries.
        LocationViewModel locations = new ViewModelProvider(nominee).get(LocationViewModel.class);
        shadowOf((Geocoder) ReflectionHelpers.getField(locations, "geocoder")).setFromLocation(Collections.singletonList(found));
        // The get button fills box four with the found postal code and box five with its feature
        // name; boxes one to three are still typed by hand.
        click(nominee, R.id.update_location_get_btn);
        assertEquals("452010", box(nominee, R.id.update_location_box_four).getText().toString());
        assertEquals("Vijay Nagar", box(nominee, R.id.update_location_box_five).getText().toString());
        box(nominee, R.id.update_location_box_one).setText("AB Road");
        box(nominee, R.id.update_location_box_two).setText("Sector C");
        box(nominee, R.id.update_location_box_three).setText("Indore East");
        click(nominee, R.id.update_location_btn);
        UserLocationModel nomineesAddress = stored(ref).getNomineesAddress();
        assertEquals("AB Road", nomineesAddress.getLocality());
        // getPostelCode is the model's getter as it stands. The stored postal code and state both
        // match the stubbed address.
        assertEquals("452010", nomineesAddress.getPostelCode());
        assertEquals("Madhya Pradesh", nomineesAddress.getState());
    }

    @Test
    public void phoneScreenFlagsInvalidNumberAndStoresPartyAndNomineePhone() {
        DocumentReference ref = signInWithParty();
        Activity screen = openFromProfileRow(R.id.party_profile_phone_layout, UpdatePhoneActivity.class);
        EditText number = box(screen, R.id.update_phone_number_input_box);
        // The box opens with the party's stored number, without its country code.
        assertEquals("9876543210", number.getText().toString());
        number.setText("98765");
        click(screen, R.id.update_phone_number_btn);
        assertEquals("Please enter valid phone number.", number.getError().toString());
        // A five-digit number is flagged, and the stored number stays as it was.
        assertEquals("9876543210", stored(ref).getNumber());

        number.setText("9123456780");
        ((CountryCodePicker) screen.findViewById(R.id.update_phone_number_country_code)).setCountryForPhoneCode(971);
        click(screen, R.id.update_phone_number_btn);
        assertEquals("Phone Number Updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("9123456780", stored(ref).getNumber());
        assertEquals("971", stored(ref).getCc());

        Activity nominee = openFromProfileRow(R.id.party_profile_nominees_phone_layout, UpdatePhoneActivity.class);
        box(nominee, R.id.update_phone_number_input_box).setText("9988776655");
        click(nominee, R.id.update_phone_number_btn);
        assertEquals("9988776655", stored(ref).getNomineesPhone());
        // The nominee screen's picker is never touched, yet a freshly opened profile shows the
        // nominee's number with +91 in front.
        assertEquals("+919988776655", TestSupport.text(openProfile(), R.id.party_profile_nominees_phone));
    }

    @Test
    public void emailScreenFlagsInvalidAddressAndStoresPartyAndNomineeEmail() {
        DocumentReference ref = signInWithParty();
        Activity screen = openFromProfileRow(R.id.party_profile_email_layout, UpdateEmailActivity.class);
        EditText email = box(screen, R.id.update_email_input_box);
        // An address with no dot after the @ is flagged. The party was stored without an email, so
        // the field stays null.
        email.setText("ravi@shop");
        click(screen, R.id.update_secondary_btn);
        assertEquals("Please Enter Valid Email Id.", email.getError().toString());
        assertNull(stored(ref).getEmail());

        // Spaces around the address are trimmed before it is stored.
        email.setText(" ravi.traders@shop.in ");
        click(screen, R.id.update_secondary_btn);
        assertEquals("Email Address Updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("ravi.traders@shop.in", stored(ref).getEmail());

        Activity nominee = openFromProfileRow(R.id.party_profile_nominees_email_layout, UpdateEmailActivity.class);
        box(nominee, R.id.update_email_input_box).setText("sita@shop.in");
        click(nominee, R.id.update_secondary_btn);
        assertEquals("sita@shop.in", stored(ref).getNomineesEmail());
    }
}
