/*
 * Robolectric tests for the screen that adds an entry to party p1's chat. Each test signs in,
 * stores p1 through TestSupport, opens the screen with open(), fills the message box and taps
 * submit. It then calls TestSupport.idle() so pending work settles before the chats collection is
 * read back. The first test walks the category spinner through all five positions and checks the
 * type and date stored for each one. The second attaches a picked and cropped image and checks
 * where its stored copy lands.
 */
package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** A new entry on a party's chat: each kind, its date, an attached bill photo. */
@RunWith(RobolectricTestRunner.class)
public class PartyAddChatActivityTest {

    /**
     * An empty box must be flagged and must write nothing; after that, one entry per spinner
     * position is stored with the date the screen showed when it was submitted.
     */
    @Test
    public void flagsEmptyAmountThenStoresEachKindWithItsDate() {
        String uid = TestSupport.signIn("+919876543210");
        TestSupport.party("p1", uid, "Ravi Traders", "Supplier");
        PartyAddChatActivity first = open();
        first.findViewById(R.id.part_create_chat_submit_btn).performClick();
        TestSupport.idle();
        assertEquals("Empty", ((EditText) first.findViewById(R.id.party_create_chat_box)).getError().toString());
        assertTrue(TestSupport.docs("chats").isEmpty());

        String[] messages = {"100", "200", "300", "400", "Paid in full next week"};
        String[] shownDates = new String[messages.length];
        for (int position = 0; position < messages.length; position++) {
            // The first screen is reused because the rejected submit left it open, while every
            // accepted submit finishes its screen (checked below), so each later position needs a
            // fresh screen.
            PartyAddChatActivity activity = position == 0 ? first : open();
            ((Spinner) activity.findViewById(R.id.part_create_chat_category_spinner)).setSelection(position);
            TestSupport.idle();
            ((EditText) activity.findViewById(R.id.party_create_chat_box)).setText(messages[position]);
            // Only the last entry picks a date. DatePicker months count from zero, so month index
            // 2 shows as 03 in the two-digit day-month-year string asserted further down.
            if (position == 4) {
                activity.findViewById(R.id.part_create_chat_date_layout).performClick();
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2024, 2, 5);
                dialog.findViewById(R.id.btnSet).performClick();
            }
            // The date is read before submit. For the first four entries it is the screen's
            // default, whose value depends on the day the test runs, so only its dd-MM-yyyy shape
            // is checked.
            shownDates[position] = ((TextView) activity.findViewById(R.id.part_create_chat_date)).getText().toString();
            activity.findViewById(R.id.part_create_chat_submit_btn).performClick();
            TestSupport.idle();
            assertTrue(activity.isFinishing());
        }

        // Keyed by type, two entries of one kind would collapse into one map slot, so the size
        // check below also shows that each position stored a different type.
        Map<String, DocumentSnapshot> byType = new HashMap<>();
        for (DocumentSnapshot chat : TestSupport.docs("chats")) {
            byType.put(chat.getString("type"), chat);
            assertEquals("chat", chat.getString("status"));
            assertEquals("p1", chat.getString("itemId"));
        }
        assertTrue(shownDates[0].matches("\\d{2}-\\d{2}-\\d{4}"));
        assertEquals("05-03-2024", shownDates[4]);
        // Spinner positions 0 to 4 map in order to these stored types, so the free-text message at
        // position 4 is stored as text.
        String[] types = {"got", "gave", "sale", "purchase", "text"};
        assertEquals(types.length, byType.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(messages[i], byType.get(types[i]).getString("message"));
            assertEquals(shownDates[i], byType.get(types[i]).getString("date"));
        }
    }

    /**
     * Runs with TestSupport's ShadowFileImageView shadow in place. The attached image must be
     * stored as a file, and its URI saved on the entry as bill.
     */
    @Test
    @Config(shadows = TestSupport.ShadowFileImageView.class)
    public void attachesCroppedPhotoUploadedToStorage() throws Exception {
        String uid = TestSupport.signIn("+919876543210");
        TestSupport.party("p1", uid, "Ravi Traders", "Supplier");
        PartyAddChatActivity activity = open();
        File png = new File(activity.getCacheDir(), "receipt.png");
        // A 40 by 20 PNG written to the cache dir gives the pick-and-crop step a real image file
        // to work on.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        TestSupport.pickAndCrop(activity, R.id.part_create_chat_attach_layout, png);

        ((EditText) activity.findViewById(R.id.party_create_chat_box)).setText("750");
        activity.findViewById(R.id.part_create_chat_submit_btn).performClick();
        TestSupport.idle();

        assertTrue(activity.isFinishing());
        List<DocumentSnapshot> chats = TestSupport.docs("chats");
        assertEquals(1, chats.size());
        String bill = chats.get(0).getString("bill");
        // The bill value must be a file URI inside files/storage/App/HandBook/bill/<uid>, and the
        // path that URI names must be an existing file.
        File folder = new File(activity.getFilesDir(), "storage/App/HandBook/bill/" + uid);
        assertTrue(bill, bill.startsWith(Uri.fromFile(folder) + "/"));
        assertTrue(new File(Uri.parse(bill).getPath()).isFile());
        assertEquals("750", chats.get(0).getString("message"));
    }

    /**
     * Starts the screen for party p1 through setup() and idles, so work the screen starts on
     * creation has settled before a test touches its views.
     */
    private static PartyAddChatActivity open() {
        PartyAddChatActivity activity = Robolectric.buildActivity(PartyAddChatActivity.class,
                new Intent().putExtra("partyId", "p1")).setup().get();
        TestSupport.idle();
        return activity;
    }
}
