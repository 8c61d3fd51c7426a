/*
 * Robolectric test of phone sign-in across two screens. The sign-in screen takes a ten-digit
 * number and starts the OTP screen with the country code, the number and a verification id.
 * TestSupport.sentCode gives the issued code, so the test can try a wrong code first and then the
 * right one. It then checks the stored user document, the move to the main screen and the phone
 * shown on the profile.
 */
package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.MainActivity;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone sign-in: the number on the sign-in screen, then the code on the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class OTPActivityTest {

    @Test
    public void phoneSignInRejectsWrongCodeThenSignsInWithSentCode() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.login_input_box)).setText("9876543210");
        auth.findViewById(R.id.auth_phone_btn).performClick();
        TestSupport.idle();

        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        // The country code and the number travel as separate extras, "+91" and the ten digits.
        assertEquals("+91", next.getStringExtra("ccp"));
        assertEquals("9876543210", next.getStringExtra("pn"));
        assertNotNull(next.getStringExtra("vid"));
        // Looks up the code issued for the full number, the country code joined to the digits.
        String code = TestSupport.sentCode("+919876543210");

        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, next).setup().get();
        EditText codeBox = otp.findViewById(R.id.phone_auth_otp_box);
        // Chooses a wrong code that cannot match: 111111 if the sent code is 000000, otherwise
        // 000000.
        codeBox.setText(code.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.phone_auth_otp_verify_btn).performClick();
        TestSupport.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("OTP verification failed"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A failed code leaves no signed-in user and starts no screen.
        assertNull(shadowOf(otp).getNextStartedActivity());

        codeBox.setText(code);
        otp.findViewById(R.id.phone_auth_otp_verify_btn).performClick();
        TestSupport.idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DocumentSnapshot user = TestSupport.doc(TestSupport.handbook("users").document(uid));
        // The first sign-in writes a user document with type "Personal" and a non-empty jdt.
        assertEquals("Personal", user.getString("type"));
        assertFalse(user.getString("jdt").isEmpty());
        assertEquals(MainActivity.class.getName(),
                shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TestSupport.idle();
        // The profile shows the joined number, country code first.
        assertEquals("+919876543210", TestSupport.text(profile, R.id.edit_profile_phone));
    }
}
