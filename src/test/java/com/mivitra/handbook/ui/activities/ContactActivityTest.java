/*
 * Checks ContactActivity against a fake contacts provider: four phone rows are listed, one without
 * a name, a search narrows them to one, and tapping a row opens AddPartyActivity prefilled with
 * the contact's name and a number split into country code and local digits. Setup must come before
 * the activity is built: the contacts permission is granted, the provider is registered under the
 * contacts authority, and AsyncTask work is made to run on the calling thread so the load ends
 * inside setup. A second test shows ContactViewModel loads nothing when the permission was never
 * granted.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.idleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;
import com.mivitra.handbook.ui.adapters.ContactAdapter;
import com.mivitra.handbook.viewmodel.ContactViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /**
     * The device's contacts: phone rows with _id, contact_id, display_name and number, one
     * without a name; contact 12 has a photo.
     */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Photo requests end in the photo directory segment, and path segment 1 is the contact
            // id; only contact 12 gets a row, so every other contact yields an empty photo cursor.
            if (ContactsContract.Contacts.Photo.CONTENT_DIRECTORY.equals(uri.getLastPathSegment())) {
                MatrixCursor photo = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO});
                if ("12".equals(uri.getPathSegments().get(1))) {
                    photo.addRow(new Object[]{new byte[]{1, 2, 3}});
                }
                return photo;
            }
            // Every other query gets the same four rows, whatever its projection, selection or
            // sort order.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"1", "11", "Asha Kirana", "+91 98765 43210"});
            cursor.addRow(new Object[]{"2", "12", "Bala Stores", "+91 91234 56780"});
            cursor.addRow(new Object[]{"3", "13", "Chetan Mills", "+1 555 010 2030"});
            // A contact with a null display name, to check the list shows it with empty text.
            cursor.addRow(new Object[]{"4", "14", null, "+91 90000 11111"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: writes change nothing and report no rows or URI.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void contactsAreListedSearchedAndOpenTheFilledAddPartyForm() {
        TestSupport.signIn("+919876500002");
        // Without this grant the activity loads nothing, as the second test shows for the view
        // model.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering under ContactsContract.AUTHORITY sends the app's contact queries to the fake
        // provider.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // AsyncTask work runs on the calling thread, so the contacts are loaded by the time setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView list = contacts.findViewById(R.id.contact_recycler_view);
        // All four rows are listed, including the one with no name.
        assertEquals(4, list.getAdapter().getItemCount());
        ContactAdapter adapter = (ContactAdapter) list.getAdapter();
        // One holder is bound to Asha Kirana and then to the nameless row, so the check shows a
        // null name clears the old text to "" instead of keeping the previous one.
        ContactAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 3);
        assertEquals("", TestSupport.text(holder.itemView.findViewById(R.id.contact_item_name)));

        contacts.findViewById(R.id.contact_search_btn).performClick();
        ((EditText) contacts.findViewById(R.id.contact_search_box)).setText("bala");
        idleAll();
        assertEquals(1, list.getAdapter().getItemCount());
        // Zero specs are unspecified, letting the list measure itself before layout creates its
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Bala Stores", ((TextView) row.itemView.findViewById(R.id.contact_item_name)).getText().toString());
        ImageView photo = row.itemView.findViewById(R.id.contact_item_photo);
        // Contact 12 has photo bytes, so its row shows them instead of the default store drawable.
        assertNotEquals(R.drawable.store, shadowOf(photo.getDrawable()).getCreatedFromResId());
        row.itemView.performClick();

        Intent intent = shadowOf(contacts).getNextStartedActivity();
        assertEquals("add", intent.getStringExtra("action"));
        assertEquals("Bala Stores", intent.getStringExtra("partyName"));
        // "+91 91234 56780" is split into code "91" and the ten digits "9123456780" with the
        // spaces removed.
        assertEquals("91", intent.getStringExtra("partyCC"));
        assertEquals("9123456780", intent.getStringExtra("partyNumber"));
        AddPartyActivity form = Robolectric.buildActivity(AddPartyActivity.class, intent).setup().get();
        TestSupport.idle();
        assertEquals("Bala Stores", ((EditText) form.findViewById(R.id.create_party_full_name)).getText().toString());
        assertEquals("9123456780", ((EditText) form.findViewById(R.id.create_party_number_input_box)).getText().toString());
        assertEquals("91", ((CountryCodePicker) form.findViewById(R.id.create_party_phone_country_code)).getSelectedCountryCode());
    }

    @Test
    public void contactViewModelWithoutPermissionLoadsNothing() {
        // No permission is granted in this test, so the LiveData never receives a value and stays
        // null.
        assertNull(new ContactViewModel(RuntimeEnvironment.getApplication()).getContacts().getValue());
    }
}
