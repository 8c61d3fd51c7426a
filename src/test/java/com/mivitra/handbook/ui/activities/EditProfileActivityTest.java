/*
 * Robolectric tests of the user's own profile screen and the screens it opens. Each test signs in
 * through TestSupport, opens the profile and drives it by clicks. Started intents are handed on to
 * the next activity, and TestSupport.idle lets asynchronous reads and writes finish. Assertions
 * check the views, the toasts and the stored user document, which the user helper reads.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;
import com.mivitra.handbook.repository.AuthRepository;
import com.mivitra.handbook.utils.LoadingDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The user's own profile: what it shows, bio, name, photos, log out and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    /**
     * Checks that the profile shows stored fields, then that the bio screen rejects an empty bio
     * and stores a filled one.
     */
    @Test
    public void showsProfileAndUpdatesBioWithCountdownAfterFlaggingEmpty() {
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        EditProfileActivity profile = open();
        assertEquals("Asha Rao", text(profile, R.id.edit_profile_full_name));
        assertEquals("asha@example.com", text(profile, R.id.edit_profile_email));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.edit_profile_email_layout).getVisibility());
        // The joining date shown must equal the TestSupport.ADT constant.
        assertEquals(TestSupport.ADT, text(profile, R.id.edit_profile_joinig_date));
        // With a name and an email stored, the not-completed notice stays hidden. Compare the name
        // test, where both are null.
        assertEquals(View.GONE, profile.findViewById(R.id.edit_profile_not_completed_layout).getVisibility());

        profile.findViewById(R.id.edit_profile_bio_layout).performClick();
        // The bio screen is built from the intent the profile started, so it gets the same extras
        // as a real tap would.
        UpdateBioActivity bio = Robolectric.buildActivity(UpdateBioActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        TestSupport.idle();
        EditText box = bio.findViewById(R.id.update_bio_input_box);
        bio.findViewById(R.id.update_bio_btn).performClick();
        TestSupport.idle();
        // An empty bio sets an error on the box and writes nothing, as the null bio below
        // confirms.
        assertEquals("Please enter bio.", box.getError().toString());
        assertNull(user(uid).getString("bio"));

        box.setText("Fresh vegetables daily");
        // The text is 22 characters and the counter shows 228, so the countdown starts from 250.
        assertEquals("228", text(bio, R.id.update_bio_box_end_count));
        bio.findViewById(R.id.update_bio_btn).performClick();
        TestSupport.idle();
        assertEquals("Bio Successfully Updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(bio.isFinishing());
        assertEquals("Fresh vegetables daily", user(uid).getString("bio"));
        // The profile screen stays open and shows the new bio after idling, so it picks up the
        // stored change without being rebuilt.
        assertEquals("Fresh vegetables daily", text(profile, R.id.edit_profile_bio));
    }

    @Test
    public void missingNameIsFlaggedThenStoredFromTheNameScreen() {
        // A null name and email mark the profile as incomplete.
        String uid = TestSupport.signedInUser("+919876543210", null, null);
        EditProfileActivity profile = open();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.edit_profile_not_completed_layout).getVisibility());

        profile.findViewById(R.id.edit_profile_full_name_layout).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // The extras name the document (the user's uid) and the field the name screen will write.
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
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", null);
        ActivityController<EditProfileActivity> screen = Robolectric.buildActivity(EditProfileActivity.class).setup();
        EditProfileActivity profile = screen.get();
        File png = new File(profile.getCacheDir(), "photo.png");
        // Writes a real 40x20 PNG so the picker and cropper get a file they can decode.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);

        TestSupport.pickAndCrop(profile, R.id.edit_profile_photo_edit_btn, png);
        assertEquals("Profile Photo Successfully Updated.", ShadowToast.getTextOfLatestToast());
        String first = user(uid).getString("profilePhoto");
        TestSupport.pickAndCrop(profile, R.id.edit_profile_photo_edit_btn, png);
        // Uploading the same file a second time must change the stored value, so each upload gives
        // a new URI.
        assertNotEquals(first, user(uid).getString("profilePhoto"));
        TestSupport.pickAndCrop(profile, R.id.edit_profile_cover_photo, png);
        assertEquals("Cover Photo Successfully Updated.", ShadowToast.getTextOfLatestToast());

        for (String field : new String[]{"profilePhoto", "coverPhoto"}) {
            // Each photo field is expected as a file under filesDir at
            // storage/App/HandBook/<field>/<uid>, and the document holds a URI whose path points
            // to it.
            File stored = new File(profile.getFilesDir(), "storage/App/HandBook/" + field + "/" + uid);
            assertTrue(stored.isFile());
            assertEquals(stored.getPath(), Uri.parse(user(uid).getString(field)).getPath());
        }

        // A recreation between the pick and the crop still sends the photo to the profile.
        String cover = user(uid).getString("coverPhoto");
        // Runs pick and crop by hand instead of through pickAndCrop, so that the activity can be
        // recreated between the two steps.
        profile.findViewById(R.id.edit_profile_photo_edit_btn).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestSupport.idle();
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Recreation replaces the activity instance. Which photo was being edited must survive it,
        // or the crop result could land in the wrong field.
        profile = screen.recreate().get();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        // Hands the cropper's result to the new instance under the crop request code, as the
        // system would after recreation.
        shadowOf(profile).callOnActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE,
                shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TestSupport.idle();
        assertEquals("Profile Photo Successfully Updated.", ShadowToast.getTextOfLatestToast());
        // The cover photo stays unchanged, so the result went to the profile photo only.
        assertEquals(cover, user(uid).getString("coverPhoto"));
    }

    @Test
    public void logoutSignsOutAndOpensSignIn() {
        TestSupport.signedInUser("+919876543210", "Asha Rao", null);
        EditProfileActivity profile = open();

        // After idling, the user is signed out, the sign-in screen has been started and the
        // profile is finishing.
        profile.findViewById(R.id.edit_profile_logout_btn).performClick();
        TestSupport.idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(AuthActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    /**
     * Deletion needs both checkboxes. Then it removes the user's document, auth account, parties,
     * chats and bill items, and keeps other users' data.
     */
    @Test
    public void deleteAccountNeedsBothBoxesThenRemovesAllOwnData() {
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", null);
        TestSupport.party("p1", uid, "Ravi Traders", "Supplier");
        TestSupport.party("p2", "someone-else", "Ravi Traders", "Supplier");
        TestSupport.chat("c1", uid, "p1", "got", "800", "05-03-2025");
        TestSupport.bill("b1", uid, "p1", "Sale", "1200", "700", "5-3-2025");
        TestSupport.billItem("i1", uid, "p1", "b1", "Rice", "2", "Kg", "1200", 1741150000000L);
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
        // Only the other user's party remains; the signed-in user's chats and bill items are gone.
        assertEquals(1, TestSupport.docs("party").size());
        assertEquals("someone-else", TestSupport.docs("party").get(0).getString("uId"));
        assertTrue(TestSupport.docs("chats").isEmpty());
        assertTrue(TestSupport.docs("billItem").isEmpty());
        assertEquals(AuthActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountDeleteThatCannotRemoveTheAccountReportsFailure() {
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", null);
        EditProfileActivity profile = open();
        // Signing out before the call leaves no current user, so the account removal cannot
        // succeed and the returned task fails.
        FirebaseAuth.getInstance().signOut();
        Task<Void> deleted = new AuthRepository().deleteAccount(new LoadingDialog(profile), uid);
        TestSupport.idle();
        assertFalse(deleted.isSuccessful());
    }

    /**
     * Builds the profile and idles so its first reads have filled the views before a test looks at
     * them.
     */
    private static EditProfileActivity open() {
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TestSupport.idle();
        return profile;
    }

    /**
     * Reads the stored user document by uid, for checks on what the screens wrote.
     */
    private static DocumentSnapshot user(String uid) {
        return TestSupport.doc(TestSupport.handbook("users").document(uid));
    }
}
