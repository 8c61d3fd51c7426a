/*
 * Robolectric tests of the screens where the user edits their own category, account type and
 * address, plus one repository query that lists users of a category by working level. Each test
 * signs in through the local signedInUser helper, which stores one chosen field. The screen is
 * opened without extras except for the address screen, and the helper user reads back what was
 * stored in the user document.
 */
package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.LiveData;

import com.mivitra.handbook.Model.UserLocationModel;
import com.mivitra.handbook.Model.UserProfileModel;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;
import com.mivitra.handbook.repository.UserProfileRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The user's own category, account type and address screens. */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileFieldScreensTest {

    @Test
    public void categoryScreenShowsSavedCategoryAndStoresTheNewChoice() {
        // The stored category is Retailer, so the spinner should open on it.
        String uid = signedInUser("+919876543210", "category", "Retailer");
        UpdateCategoryActivity screen = Robolectric.buildActivity(UpdateCategoryActivity.class).setup().get();
        TestSupport.idle();
        Spinner spinner = screen.findViewById(R.id.update_category_input_box);
        assertEquals("Retailer", spinner.getSelectedItem().toString());

        // Position 5 in the category list is expected to be "Company". Idling lets the selection
        // apply before saving.
        spinner.setSelection(5);
        TestSupport.idle();
        screen.findViewById(R.id.update_category_btn).performClick();
        TestSupport.idle();

        assertEquals("Category Updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("Company", user(uid).getCategory());
    }

    @Test
    public void typeScreenShowsSavedTypeAndStoresTheNewChoice() {
        // The stored type is Business. Position 0 below is expected to be "Personal".
        String uid = signedInUser("+919876543210", "type", "Business");
        UpdateTypeActivity screen = Robolectric.buildActivity(UpdateTypeActivity.class).setup().get();
        TestSupport.idle();
        Spinner spinner = screen.findViewById(R.id.update_type_input_box);
        assertEquals("Business", spinner.getSelectedItem().toString());

        spinner.setSelection(0);
        TestSupport.idle();
        screen.findViewById(R.id.update_type_btn).performClick();
        TestSupport.idle();

        assertEquals("Account Type Changed Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("Personal", user(uid).getType());
    }

    @Test
    public void addressScreenFlagsEmptyPartThenStoresOwnLocation() {
        String uid = signedInUser("+919876543210", "category", "Retailer");
        // Any "update" other than the two party fields saves the user's own location.
        Intent intent = new Intent().putExtra("itemId", uid).putExtra("update", "location");
        UpdateAddressActivity screen = Robolectric.buildActivity(UpdateAddressActivity.class, intent).setup().get();
        TestSupport.idle();
        int[] boxes = {R.id.update_location_box_one, R.id.update_location_box_two, R.id.update_location_box_three,
                R.id.update_location_box_four, R.id.update_location_box_five, R.id.update_location_box_six,
                R.id.update_location_box_seven};
        String[] parts = {"MG Road", "Shivaji Nagar", "Pune City", "411005", "Pune", "Maharashtra", "India"};
        // Fills only the first six of the seven boxes, so the country box is left empty.
        for (int i = 0; i < 6; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(parts[i]);
        }
        screen.findViewById(R.id.update_location_btn).performClick();
        TestSupport.idle();
        // The empty box is marked "Empty" and no location is stored.
        assertEquals("Empty", ((EditText) screen.findViewById(boxes[6])).getError().toString());
        assertNull(user(uid).getLocation());

        ((EditText) screen.findViewById(boxes[6])).setText(parts[6]);
        screen.findViewById(R.id.update_location_btn).performClick();
        TestSupport.idle();

        // With all seven parts filled the screen finishes, and each part is stored in its own
        // location field.
        assertTrue(screen.isFinishing());
        UserLocationModel location = user(uid).getLocation();
        assertEquals("MG Road", location.getLocality());
        assertEquals("Shivaji Nagar", location.getSubLocality());
        assertEquals("Pune City", location.getSubAdmin());
        assertEquals("411005", location.getPostelCode());
        assertEquals("Pune", location.getDistrict());
        assertEquals("Maharashtra", location.getState());
        assertEquals("India", location.getCountry());
    }

    /**
     * The query asks for Retailer users at working level "Owner" with the other six arguments
     * null. u2 has no working level, and the signed-in user is only given a category. u3 is stored
     * as "Owner " with a trailing space, and the test expects it to be the single match.
     */
    @Test
    public void usersOfACategoryAreListedByWorkingLevel() {
        signedInUser("+919876543210", "category", "Retailer");
        // These writes are not awaited here; the idle after the query lets them and the read
        // finish.
        TestSupport.handbook("users").document("u2").set(Map.of("id", "u2", "category", "Retailer"));
        TestSupport.handbook("users").document("u3").set(Map.of("id", "u3", "category", "Retailer", "workingLevel", "Owner "));
        LiveData<List<UserProfileModel>> users = new UserProfileRepository()
                .getUserListMutableLiveData("Retailer", "Owner", null, null, null, null, null, null);
        TestSupport.idle();
        assertEquals(1, users.getValue().size());
        assertEquals("u3", users.getValue().get(0).getId());
    }

    /**
     * Reads the stored user document and maps it to UserProfileModel for typed checks.
     */
    private static UserProfileModel user(String uid) {
        return TestSupport.doc(TestSupport.handbook("users").document(uid)).toObject(UserProfileModel.class);
    }

    /** Signs in and writes the user document as the sign-in screen does, with one field set. */
    private static String signedInUser(String phone, String field, String value) {
        String uid = TestSupport.signedInUser(phone, "Asha Rao", "asha@example.com");
        // The update runs after the base user is written, so the chosen field is set. Idling
        // before returning makes sure it is stored before a screen reads it.
        TestSupport.handbook("users").document(uid).update(field, value);
        TestSupport.idle();
        return uid;
    }
}
