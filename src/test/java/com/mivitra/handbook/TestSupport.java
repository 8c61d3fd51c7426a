package com.mivitra.handbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the screen tests: the loopers, phone sign-in, the app's collections and their documents. */
public final class TestSupport {

    /** The creation time that the seeded documents carry, in the app's dd-MM-yyyy hh:mm:ss aa form. */
    public static final String ADT = "05-03-2025 10:15:00 AM";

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

    /** Runs what the other loopers (e.g. a search filter's thread) have queued, then the main looper. */
    public static void idleAll() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        idle();
    }

    /** The text that a TextView shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Runs the main looper's tasks one at a time until the TextView shows text, and returns that first text. */
    public static String firstText(View view) {
        while (text(view).isEmpty()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return text(view);
    }

    /** The text that the activity's TextView id shows. */
    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Taps the edit view, answers the picker with the PNG and hands the cropper's result back. */
    public static void pickAndCrop(Activity activity, int editView, File png) {
        ShadowActivity screen = shadowOf(activity);
        activity.findViewById(editView).performClick();
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }

    /** Signs in and writes the user document as AuthActivity does; returns the uid. */
    public static String signedInUser(String phone, String fullName, String email) {
        String uid = signIn(phone);
        Map<String, Object> user = new HashMap<>();
        user.put("fullName", fullName);
        user.put("email", email);
        user.put("type", "Personal");
        user.put("jdt", ADT);
        user.put("tStamp", 1741150000000L);
        handbook("users").document(uid).set(user);
        idle();
        return uid;
    }

    /** Writes party {id} of uid with the keys AddPartyActivity writes (number +91 9876543210). */
    public static DocumentReference party(String id, String uid, String name, String category) {
        Map<String, Object> party = new HashMap<>();
        party.put("uId", uid);
        party.put("name", name);
        party.put("cc", "91");
        party.put("number", "9876543210");
        party.put("category", category);
        party.put("tStamp", 1741150000000L);
        party.put("adt", ADT);
        return write("party", id, party);
    }

    /** Writes chat entry {id} of the party with the keys PartyAddChatActivity writes (no title, photo or bill number). */
    public static DocumentReference chat(String id, String uid, String partyId, String type, String message, String date) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("itemId", partyId);
        chat.put("uId", uid);
        chat.put("title", "");
        chat.put("message", message);
        chat.put("date", date);
        chat.put("bill", null);
        chat.put("billNo", "");
        chat.put("type", type);
        chat.put("status", "chat");
        chat.put("timestamp", 1741150000000L);
        chat.put("aDt", date + " 10:15:00 AM");
        return write("chats", id, chat);
    }

    /** Writes bill {id} of the party with the keys CreateBillActivity writes (title "March stock", number "BILL-{id}"). */
    public static DocumentReference bill(String id, String uid, String partyId, String type, String total, String paid,
                                         String date) {
        Map<String, Object> bill = new HashMap<>();
        bill.put("itemId", partyId);
        bill.put("uId", uid);
        bill.put("title", "March stock");
        bill.put("date", date);
        bill.put("total", total);
        bill.put("paid", paid);
        bill.put("billNo", "BILL-" + id);
        bill.put("type", type);
        bill.put("status", "bill");
        bill.put("tStamp", 1741150000000L);
        bill.put("aDt", ADT);
        return write("chats", id, bill);
    }

    /** Writes line {id} of a bill with the keys CreateBillActivity writes; the bill screen orders lines by tStamp. */
    public static DocumentReference billItem(String id, String uid, String partyId, String billId, String title,
                                             String qty, String qtyName, String amount, long tStamp) {
        Map<String, Object> item = new HashMap<>();
        item.put("billId", billId);
        item.put("itemId", partyId);
        item.put("uId", uid);
        item.put("title", title);
        item.put("qty", qty);
        item.put("qtyName", qtyName);
        item.put("amount", amount);
        item.put("tStamp", tStamp);
        item.put("aDt", ADT);
        return write("billItem", id, item);
    }

    /** Sets Apps/HandBook/{collection}/{id} to data and lets the write settle. */
    private static DocumentReference write(String collection, String id, Map<String, Object> data) {
        DocumentReference reference = handbook(collection).document(id);
        reference.set(data);
        idle();
        return reference;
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
