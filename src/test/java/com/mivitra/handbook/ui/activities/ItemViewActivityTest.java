/*
 * Robolectric test of a single money entry screen. It seeds a party and a chat entry, opens the
 * screen with the entry, party and owner ids as extras, and checks the fields shown. It then
 * checks that calling dials once per tap, that deletion from the menu needs confirmation, and that
 * after destroy the screen no longer follows the entry's updates.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.idle;
import static com.mivitra.handbook.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.DocumentReference;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The entry screen shows a money entry and deletes it after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ItemViewActivityTest {

    @Test
    public void entryScreenShowsBillNumberNotAttachmentThenDeletesAfterCancelledTry() {
        String uid = TestSupport.signIn("+919876543210");
        TestSupport.party("party1", uid, "Ravi Traders", "Customer");
        DocumentReference entry = TestSupport.chat("chat1", uid, "party1", "gave", "500", "05-03-2025");
        // Title, bill and billNo are added after the entry is created, and idle applies them
        // before the screen opens.
        entry.update("title", "Advance");
        entry.update("bill", "file:///data/files/App/HandBook/bill/" + uid + "/chat1");
        entry.update("billNo", "INV-77");
        idle();

        // billId is the chat document id, itemId the party id and uId the owner.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemViewActivity.class)
                .putExtra("billId", "chat1").putExtra("itemId", "party1").putExtra("uId", uid);
        ActivityController<ItemViewActivity> screen = Robolectric.buildActivity(ItemViewActivity.class, intent).setup();
        ItemViewActivity activity = screen.get();
        idle();

        assertEquals("Ravi Traders", text(activity, R.id.item_view_full_name));
        // A "gave" entry of 500 is expected as an up arrow followed by the amount.
        assertEquals("↑ 500", text(activity, R.id.item_view_amount));
        assertEquals("gave", text(activity, R.id.item_view_type));
        assertEquals("05-03-2025", text(activity, R.id.item_view_date));
        assertEquals("Advance", text(activity, R.id.item_view_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.item_view_title).getVisibility());
        assertEquals("INV-77", text(activity, R.id.item_view_bill_no));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.item_view_bill_no).getVisibility());

        // Each tap on call dials once, and a later change of the party dials nobody.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.item_view_call_btn).performClick();
        activity.findViewById(R.id.item_view_call_btn).performClick();
        // Exactly two dial intents are queued, one per tap, both for the same number.
        for (int tap = 0; tap < 2; tap++) {
            assertEquals("tel:+919876543210", shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // Rewriting the party fires any listener on it again. No new intent may follow, so a later
        // update must not dial.
        TestSupport.party("party1", uid, "Ravi & Sons", "Customer");
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.item_view_menu_btn).performClick();
        idle();
        // The delete row is looked up through the activity window's decor view after the menu
        // opens.
        View menuDelete = activity.getWindow().getDecorView().findViewById(R.id.item_view_menu_delete_layout);
        menuDelete.performClick();
        idle();
        // Cancelling closes the confirmation and the entry document still exists.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_item_cancel_btn).performClick();
        idle();
        assertTrue(TestSupport.doc(TestSupport.handbook("chats").document("chat1")).exists());

        // The same menu row is tapped again to open a fresh confirmation.
        menuDelete.performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.delete_item_delete_btn).performClick();
        idle();
        assertFalse(TestSupport.doc(TestSupport.handbook("chats").document("chat1")).exists());
        // A confirmed delete removes the document, closes the dialog, shows a toast and finishes
        // the screen.
        assertFalse(confirm.isShowing());
        assertEquals("Item Deleted Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Once the screen is gone, the entry's changes no longer reach it.
        screen.destroy();
        // The entry is rewritten with 900 after destroy. The view still shows 500, so the screen's
        // listener was removed when it was destroyed.
        TestSupport.chat("chat1", uid, "party1", "gave", "900", "05-03-2025");
        idle();
        assertEquals("↑ 500", text(activity, R.id.item_view_amount));
    }
}
