package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** The user's own profile: what it shows, bio, name, photos, log out and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private static final String JDT = "05-03-2025 10:15:00 AM";

    @Test
    public void showsProfileAndUpdatesBioWithCountdownAfterFlaggingEmpty() {
        String uid = signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        EditProfileActivity profile = open();
        assertEquals("Asha Rao", text(profile, R.id.edit_profile_full_name));
        assertEquals("asha@example.com", text(profile, R.id.edit_profile_email));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.edit_profile_email_layout).getVisibility());
        assertEquals(JDT, text(profile, R.id.edit_profile_joinig_date));
        assertEquals(View.GONE, profile.findViewById(R.id.edit_profile_not_completed_layout).getVisibility());

        profile.findViewById(R.id.edit_profile_bio_layout).performClick();
        UpdateBioActivity bio = Robolectric.buildActivity(UpdateBioActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        EditText box = bio.findViewById(R.id.update_bio_input_box);
        bio.findViewById(R.id.update_bio_btn).performClick();
        TestSupport.idle();
        assertEquals("Please enter bio.", box.getError().toString());
        assertNull(user(uid).getString("bio"));

        box.setText("Fresh vegetables daily");
        assertEquals("228", text(bio, R.id.update_bio_box_end_count));
        bio.findViewById(R.id.update_bio_btn).performClick();
        TestSupport.idle();
        assertEquals("Bio Successfully Updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(bio.isFinishing());
        assertEquals("Fresh vegetables daily", user(uid).getString("bio"));
        assertEquals("Fresh vegetables daily", text(profile, R.id.edit_profile_bio));
    }

    @Test
    public void missingNameIsFlaggedThenStoredFromTheNameScreen() {
        String uid = signedInUser("+919876543210", null, null);
        EditProfileActivity profile = open();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.edit_profile_not_completed_layout).getVisibility());

        profile.findViewById(R.id.edit_profile_full_name_layout).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(uid, intent.getStringExtra("itemId"));
        assertEquals("fullName", intent.getStringExtra("update"));
        UpdateFullNameActivity name = Robolectric.buildActivity(UpdateFullNameActivity.class, intent).setup().get();
        EditText box = name.findViewById(R.id.update_name_input_box);
        name.findViewById(R.id.update_name_btn).performClick();
        TestSupport.idle();
        assertEquals("Name Box is Empty.", box.getError().toString());

        box.setText("Asha Rao");
        name.findViewById(R.id.update_name_btn).performClick();
        TestSupport.idle();
        assertEquals("Full Name is Updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isFinishing());
        assertEquals("Asha Rao", user(uid).getString("fullName"));
        assertEquals("Asha Rao", text(profile, R.id.edit_profile_full_name));
    }

    @Test
    @Config(shadows = TestSupport.ShadowFileImageView.class)
    public void profileAndCoverPhotosAreCroppedAndUploaded() throws Exception {
        String uid = signedInUser("+919876543210", "Asha Rao", null);
        EditProfileActivity profile = open();
        File png = new File(profile.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);

        pickAndCrop(profile, R.id.edit_profile_photo_edit_btn, png);
        assertEquals("Profile Photo Successfully Updated.", ShadowToast.getTextOfLatestToast());
        pickAndCrop(profile, R.id.edit_profile_cover_photo, png);
        assertEquals("Cover Photo Successfully Updated.", ShadowToast.getTextOfLatestToast());

        for (String field : new String[]{"profilePhoto", "coverPhoto"}) {
            File stored = new File(profile.getFilesDir(), "storage/App/HandBook/" + field + "/" + uid);
            assertTrue(stored.isFile());
            assertEquals(Uri.fromFile(stored).toString(), user(uid).getString(field));
        }
    }

    @Test
    public void logoutSignsOutAndOpensSignIn() {
        signedInUser("+919876543210", "Asha Rao", null);
        EditProfileActivity profile = open();

        profile.findViewById(R.id.edit_profile_logout_btn).performClick();
        TestSupport.idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(AuthActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void deleteAccountNeedsBothBoxesThenRemovesAllOwnData() {
        String uid = signedInUser("+919876543210", "Asha Rao", null);
        party("p1", uid);
        party("p2", "someone-else");
        chat("c1", uid);
        bill("b1", uid);
        billItem("i1", uid);
        EditProfileActivity profile = open();

        profile.findViewById(R.id.edit_profile_delete_profile_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.delete_account_profile_data)).setChecked(true);
        dialog.findViewById(R.id.delete_account_delete_btn).performClick();
        TestSupport.idle();
        assertEquals("Please check all boxes.", ShadowToast.getTextOfLatestToast());
        assertTrue(user(uid).exists());
        assertEquals(2, TestSupport.docs("party").size());

        ((CheckBox) dialog.findViewById(R.id.delete_account_party_and_item)).setChecked(true);
        dialog.findViewById(R.id.delete_account_delete_btn).performClick();
        TestSupport.idle();
        assertEquals("Completely Deleted.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(TestSupport.doc(TestSupport.handbook("users").document(uid)).exists());
        assertEquals(1, TestSupport.docs("party").size());
        assertEquals("someone-else", TestSupport.docs("party").get(0).getString("uId"));
        assertTrue(TestSupport.docs("chats").isEmpty());
        assertTrue(TestSupport.docs("billItem").isEmpty());
        assertEquals(AuthActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the edit view, answers the picker with the PNG and hands the cropper's result back. */
    private static void pickAndCrop(EditProfileActivity profile, int editView, File png) {
        ShadowActivity screen = shadowOf(profile);
        profile.findViewById(editView).performClick();
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestSupport.idle();
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TestSupport.idle();
    }

    private static EditProfileActivity open() {
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TestSupport.idle();
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static DocumentSnapshot user(String uid) {
        return TestSupport.doc(TestSupport.handbook("users").document(uid));
    }

    /** Signs in and writes the user document as the sign-in screen does. */
    private static String signedInUser(String phone, String fullName, String email) {
        String uid = TestSupport.signIn(phone);
        Map<String, Object> user = new HashMap<>();
        user.put("fullName", fullName);
        user.put("email", email);
        user.put("type", "Personal");
        user.put("jdt", JDT);
        user.put("tStamp", 1741150000000L);
        TestSupport.handbook("users").document(uid).set(user);
        TestSupport.idle();
        return uid;
    }

    /** A party with the keys AddPartyActivity writes. */
    private static void party(String id, String uid) {
        Map<String, Object> party = new HashMap<>();
        party.put("uId", uid);
        party.put("name", "Ravi Traders");
        party.put("cc", "91");
        party.put("number", "9123456780");
        party.put("category", "Supplier");
        party.put("tStamp", 1741150000000L);
        party.put("adt", JDT);
        TestSupport.handbook("party").document(id).set(party);
        TestSupport.idle();
    }

    /** A chat entry with the keys PartyAddChatActivity writes. */
    private static void chat(String id, String uid) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("itemId", "p1");
        chat.put("uId", uid);
        chat.put("title", "");
        chat.put("message", "800");
        chat.put("date", "05-03-2025");
        chat.put("bill", null);
        chat.put("billNo", "");
        chat.put("type", "got");
        chat.put("status", "chat");
        chat.put("timestamp", 1741150000000L);
        chat.put("aDt", JDT);
        TestSupport.handbook("chats").document(id).set(chat);
        TestSupport.idle();
    }

    /** A bill with the keys CreateBillActivity writes. */
    private static void bill(String id, String uid) {
        Map<String, Object> bill = new HashMap<>();
        bill.put("itemId", "p1");
        bill.put("uId", uid);
        bill.put("title", "Rice");
        bill.put("date", "5-3-2025");
        bill.put("total", "1200");
        bill.put("paid", "700");
        bill.put("billNo", "BILL-1");
        bill.put("type", "Sale");
        bill.put("status", "bill");
        bill.put("tStamp", 1741150000000L);
        bill.put("aDt", JDT);
        TestSupport.handbook("chats").document(id).set(bill);
        TestSupport.idle();
    }

    /** A bill line with the keys CreateBillActivity writes. */
    private static void billItem(String id, String uid) {
        Map<String, Object> item = new HashMap<>();
        item.put("billId", "b1");
        item.put("itemId", "p1");
        item.put("uId", uid);
        item.put("title", "Rice");
        item.put("qty", "2");
        item.put("qtyName", "Kg");
        item.put("amount", "1200");
        item.put("tStamp", 1741150000000L);
        item.put("aDt", JDT);
        TestSupport.handbook("billItem").document(id).set(item);
        TestSupport.idle();
    }
}
