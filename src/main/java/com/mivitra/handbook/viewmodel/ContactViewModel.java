/*
 * Reads the device address book once, when the view model is built, into a list sorted by display
 * name, each contact paired with the first phone number found for it. If READ_CONTACTS is not
 * granted at that moment, loading is skipped and the LiveData has no value, because nothing else
 * in this class loads later. Contacts with no phone number are left out.
 */
package com.mivitra.handbook.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mivitra.handbook.Model.ContactModel;

import java.util.ArrayList;
import java.util.List;

public class ContactViewModel extends AndroidViewModel {
    /**
     * The request code an Activity would receive back with the permission result.
     */
    private static final int READ_CONTACTS_PERMISSION_REQUEST_CODE = 123;
    private MutableLiveData<List<ContactModel>> contactsLiveData;

    public ContactViewModel(Application application) {
        super(application);
        contactsLiveData = new MutableLiveData<>();
        if (hasReadContactsPermission()) {
            loadContacts();
        } else {
            requestReadContactsPermission();
        }
    }

    public LiveData<List<ContactModel>> getContacts() {
        return contactsLiveData;
    }

    private boolean hasReadContactsPermission() {
        return ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestReadContactsPermission() {
        // Only an Activity can ask. A ViewModel holds the application context, which is none, so
        // nothing is asked here and the screen showing the contacts must ask.
        if (getApplication().getApplicationContext() instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) getApplication().getApplicationContext(),
                    new String[]{Manifest.permission.READ_CONTACTS},
                    READ_CONTACTS_PERMISSION_REQUEST_CODE);
        }
    }

    private void loadContacts() {
        List<ContactModel> contactsList = new ArrayList<>();

        Cursor cursor = getApplication().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");

        // A null or empty cursor skips the loop, but an empty list is still published below.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                // One extra query per contact, matching phone rows to the contact's _ID through a
                // bound argument.
                Cursor phoneCursor = getApplication().getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId},
                        null);

                // Only the first phone row is used, so a contact with several numbers appears
                // once, and one with none is skipped.
                if (phoneCursor != null && phoneCursor.moveToFirst()) {
                    String contactNumber = phoneCursor.getString(
                            phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    ContactModel contact = new ContactModel(contactId,"", contactName, contactNumber);
                    contactsList.add(contact);
                }
                if (phoneCursor != null) {
                    // Closed on each pass, so per-contact cursors do not pile up open.
                    phoneCursor.close();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // setValue runs on the thread that builds the view model, which must be the main thread.
        contactsLiveData.setValue(contactsList);
    }
}
