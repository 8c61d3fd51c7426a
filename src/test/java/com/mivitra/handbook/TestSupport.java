package com.mivitra.handbook;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

import java.util.List;

/** Shared steps of the job tests: the main looper, phone sign-in and the app's collections. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last code that the phone sign-in replacement logged for this number. */
    public static String sentCode(String phone) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PhoneAuthProvider")) {
            if (item.msg.startsWith("Code for " + phone + ": ")) {
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** Signs in with a phone number (e.g. "+919876543210") and returns the user's uid. */
    public static String signIn(String phone) {
        String[] verificationId = new String[1];
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(phone)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId[0] = id;
                    }
                })
                .build());
        idle();
        FirebaseAuth.getInstance().signInWithCredential(
                PhoneAuthProvider.getCredential(verificationId[0], sentCode(phone)));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Apps/HandBook/{name}: users, party, chats, billItem. */
    public static CollectionReference handbook(String name) {
        return FirebaseFirestore.getInstance().collection("Apps").document("HandBook").collection(name);
    }

    /** Every document of Apps/HandBook/{name}, read once. */
    public static List<DocumentSnapshot> docs(String name) {
        List<DocumentSnapshot>[] result = new List[1];
        handbook(name).get().addOnSuccessListener(snapshot -> result[0] = snapshot.getDocuments());
        idle();
        return result[0];
    }

    /** The current state of one document (exists() is false when it is absent). */
    public static DocumentSnapshot doc(DocumentReference reference) {
        DocumentSnapshot[] result = new DocumentSnapshot[1];
        reference.addSnapshotListener((snapshot, error) -> result[0] = snapshot);
        idle();
        return result[0];
    }

    /**
     * ImageView.setImageURI for the cropper's file Uris: Robolectric's legacy graphics has no
     * ImageDecoder for files on SDK 35, so the picture is decoded with BitmapFactory instead.
     */
    @Implements(ImageView.class)
    public static class ShadowFileImageView extends ShadowView {
        @RealObject
        private ImageView realImageView;

        @Implementation
        protected void setImageURI(Uri uri) {
            realImageView.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        }
    }
}
