package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Job 11: the entry screen shows a money entry and deletes it after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ItemViewActivityTest {

    @Test
    public void entryScreenShowsBillNumberNotAttachmentThenDeletesAfterCancelledTry() {
        String uid = TestSupport.signIn("+919876543210");
        Map<String, Object> party = new HashMap<>();
        party.put("uId", uid);
        party.put("name", "Ravi Traders");
        party.put("cc", "91");
        party.put("number", "9123456780");
        party.put("category", "Customer");
        party.put("tStamp", 1700000000000L);
        party.put("adt", "14-11-2023 10:13:20 PM");
        TestSupport.handbook("party").document("party1").set(party);
        Map<String, Object> entry = new HashMap<>();
        entry.put("itemId", "party1");
        entry.put("uId", uid);
        entry.put("title", "Advance");
        entry.put("message", "500");
        entry.put("date", "05-03-2025");
        entry.put("bill", "file:///data/files/App/HandBook/bill/" + uid + "/chat1");
        entry.put("billNo", "INV-77");
        entry.put("type", "gave");
        entry.put("status", "chat");
        entry.put("timestamp", 1741150000000L);
        entry.put("aDt", "05-03-2025 10:15:00 AM");
        TestSupport.handbook("chats").document("chat1").set(entry);
        idle();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemViewActivity.class)
                .putExtra("billId", "chat1").putExtra("itemId", "party1").putExtra("uId", uid);
        ItemViewActivity activity = Robolectric.buildActivity(ItemViewActivity.class, intent).setup().get();
        idle();

        assertEquals("Ravi Traders", text(activity, R.id.item_view_full_name));
        assertEquals("↑ 500", text(activity, R.id.item_view_amount));
        assertEquals("gave", text(activity, R.id.item_view_type));
        assertEquals("05-03-2025", text(activity, R.id.item_view_date));
        assertEquals("Advance", text(activity, R.id.item_view_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.item_view_title).getVisibility());
        assertEquals("INV-77", text(activity, R.id.item_view_bill_no));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.item_view_bill_no).getVisibility());

        activity.findViewById(R.id.item_view_menu_btn).performClick();
        idle();
        View menuDelete = activity.getWindow().getDecorView().findViewById(R.id.item_view_menu_delete_layout);
        menuDelete.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_item_cancel_btn).performClick();
        idle();
        assertTrue(TestSupport.doc(TestSupport.handbook("chats").document("chat1")).exists());

        menuDelete.performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.delete_item_delete_btn).performClick();
        idle();
        assertFalse(TestSupport.doc(TestSupport.handbook("chats").document("chat1")).exists());
        assertFalse(confirm.isShowing());
        assertEquals("Item Deleted Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static String text(ItemViewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
