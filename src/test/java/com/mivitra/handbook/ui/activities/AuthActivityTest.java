/*
 * Exercises AuthActivity's two sign-in paths under Robolectric. The phone path is checked only for
 * its input checks: an empty box and a nine-digit number each get their own error, with no phone
 * verification logged and no screen started. The Google path starts the account chooser, reports a
 * result with no account in a toast and closes the progress dialog, then for a chosen account
 * writes a user document keyed by the signed-in uid and opens MainActivity.
 */
package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.MainActivity;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The sign-in screen (StartTest reaches it from the launcher): the phone box checks and Google sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Test
    public void signInScreenFlagsEmptyAndShortNumbers() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        EditText phone = auth.findViewById(R.id.login_input_box);
        auth.findViewById(R.id.auth_phone_btn).performClick();
        TestSupport.idle();
        // An empty box gets the generic prompt; a short number gets a different message below.
        assertEquals("Enter 10 digit phone number", phone.getError().toString());

        phone.setText("987654321");
        auth.findViewById(R.id.auth_phone_btn).performClick();
        TestSupport.idle();
        assertEquals("Enter correct 10 digit phone number", phone.getError().toString());
        // No PhoneAuthProvider log entries shows that no verification request was sent for the
        // invalid number.
        assertTrue(ShadowLog.getLogsForTag("PhoneAuthProvider").isEmpty());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void googleSignInWritesNewUserAndOpensMain() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.googleSignInButton).performClick();
        // The button starts the Google account chooser; its intent is kept to deliver results to
        // it.
        Intent chooser = shadowOf(auth).getNextStartedActivity();
        assertEquals(GoogleSignIn.ACTION_CHOOSE_ACCOUNT, chooser.getAction());
        // An OK result whose intent carries no account extras counts as a failed sign-in: a toast
        // reports it and the progress dialog is no longer showing.
        shadowOf(auth).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        TestSupport.idle();
        assertEquals("4: No account was chosen.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The chooser result carries the email and display name, which end up as email and
        // fullName in the user document.
        Intent account = new Intent()
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "asha@example.com")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Asha Rao");
        shadowOf(auth).receiveResult(chooser, Activity.RESULT_OK, account);
        TestSupport.idle();

        // The user document is keyed by the Firebase uid, and a new Google user gets the type
        // "Personal".
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DocumentSnapshot user = TestSupport.doc(TestSupport.handbook("users").document(uid));
        assertTrue(user.exists());
        assertEquals("Asha Rao", user.getString("fullName"));
        assertEquals("asha@example.com", user.getString("email"));
        assertEquals("Personal", user.getString("type"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }
}
