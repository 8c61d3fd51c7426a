/*
 * Lists the device's phone contacts with a search box, and offers two buttons that open
 * AddPartyActivity. onCreate asks for READ_CONTACTS if it is not held; once the permission is
 * held, ReadContactsTask runs readContacts in the background. readContacts fills contactList with
 * one ContactModel per distinct number, and getContactPhoto supplies each contact's photo as
 * Base64. Then updateUI, on the main thread, shows either the list or an empty state. The search
 * box filters whichever ContactAdapter the field holds at that moment.
 */
package com.mivitra.handbook.ui.activities;

import android.Manifest;
import android.animation.Animator;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivitra.handbook.Model.ContactModel;
import com.mivitra.handbook.databinding.ActivityContactBinding;
import com.mivitra.handbook.ui.adapters.ContactAdapter;
import com.mivitra.handbook.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends AppCompatActivity {
    private ActivityContactBinding binding;
    /**
     * Request code that onRequestPermissionsResult matches to know the result is for this request.
     */
    private static final int READ_CONTACTS_PERMISSION_REQUEST = 1;
    /**
     * Created once in onCreate; only readContacts appends to it, from the background thread.
     */
    private List<ContactModel> contactList;
    private ContactAdapter contactAdapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadingDialog = new LoadingDialog(this);
        binding.contactBackBtn.setOnClickListener(view -> finish());
        contactList = new ArrayList<>();
        // If the permission is already held, reading starts at once on the thread pool; otherwise
        // onRequestPermissionsResult starts it after a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                    READ_CONTACTS_PERMISSION_REQUEST);
        } else {
            new ReadContactsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        binding.contactRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This first adapter wraps the still-empty list; updateUI replaces it once loading
        // finishes.
        contactAdapter = new ContactAdapter(contactList, this);
        binding.contactRecyclerView.setAdapter(contactAdapter);
        binding.contactNewPartyBtn.setOnClickListener(view -> startActivity(new Intent(this, AddPartyActivity.class)));
        binding.contactAddPartyBtn.setOnClickListener(view -> startActivity(new Intent(this, AddPartyActivity.class)));
        binding.contactSearchBtn.setOnClickListener(this::ShowSearchBar);
        binding.contactSearchBoxStartIcon.setOnClickListener(this::HideSearchBar);
        binding.contactSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (contactAdapter != null) {
                    // The field is read on each keystroke, so after updateUI the filter applies to
                    // the new adapter.
                    contactAdapter.getFilter().filter(charSequence.toString());
                }
                if (!TextUtils.isEmpty(charSequence)) {
                    binding.contactSearchBoxEndIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.contactSearchBoxEndIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.contactSearchBoxEndIcon.setOnClickListener(view -> {
            // Emptying the box also resets the filter through onTextChanged.
            binding.contactSearchBox.setText("");
            binding.contactSearchBoxEndIcon.setVisibility(View.GONE);
        });
    }

    private void ShowSearchBar(View view) {
        // Circular reveal from the centre of the tapped button, in its parent's coordinates, out
        // to the search bar's diagonal so it covers the whole bar.
        int x = (view.getLeft() + view.getRight()) / 2;
        int y = (view.getTop() + view.getBottom()) / 2;

        float startRadius = 0;
        float endRadius = (float) Math.hypot(binding.contactSearchBar.getWidth(), binding.contactSearchBar.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(binding.contactSearchBar, x, y, startRadius, endRadius);
        animator.start();
        binding.contactSearchBar.setVisibility(View.VISIBLE);
        binding.contactToolBar.setVisibility(View.GONE);
        binding.contactSearchBar.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.contactSearchBox, InputMethodManager.SHOW_IMPLICIT);
    }

    private void HideSearchBar(View view) {
        int x = (view.getLeft() + view.getRight()) / 2;
        int y = (view.getTop() + view.getBottom()) / 2;

        float startRadius = 0;
        float endRadius = (float) Math.hypot(binding.contactToolBar.getWidth(), binding.contactToolBar.getHeight());
        // The toolbar is revealed the same way, from the centre of the start icon.
        Animator animator = ViewAnimationUtils.createCircularReveal(binding.contactToolBar, x, y, startRadius, endRadius);
        animator.start();
        binding.contactToolBar.setVisibility(View.VISIBLE);
        binding.contactSearchBar.setVisibility(View.GONE);
        // Clearing the text resets the adapter filter through the watcher.
        binding.contactSearchBox.setText("");
        binding.contactSearchBox.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * readContacts fills contactList off the main thread. The UI reads it only in onPostExecute,
     * after loading has finished.
     */
    private class ReadContactsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            readContacts();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUI();
        }
    }

    private void updateUI() {
        // An empty list, whether no contact has a number or none could be read, hides the spinner
        // and the list and shows the empty layout.
        if (contactList.isEmpty()) {
            binding.progressBar.setVisibility(View.GONE);
            binding.contactRecyclerView.setVisibility(View.GONE);
            binding.contactEmptyChatLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            RecyclerView recyclerView = binding.contactRecyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter over the filled list; the search watcher picks it up through the
            // field.
            contactAdapter = new ContactAdapter(contactList, this);
            recyclerView.setAdapter(contactAdapter);
        }
    }

    private void readContacts() {
        // Each row of this table is one phone number, so a contact with two numbers yields two
        // rows.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null);
        if (cursor != null) {
            List<String> phoneNumbers = new ArrayList<>();
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Deduplication compares number strings exactly: a second "9876543210" is skipped
                // and keeps the first contact's name, while "98765 43210" counts as a different
                // number.
                if (!phoneNumbers.contains(phoneNumber)) {
                    phoneNumbers.add(phoneNumber);
                    // The photo URI is the contact's own URI from its id, with the photo directory
                    // appended.
                    Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
                    Uri imageUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
                    String profilePicBase64 = getContactPhoto(imageUri);
                    contactList.add(new ContactModel(contactId, profilePicBase64, contactName, phoneNumber));
                }
            }
            // The cursor is closed only after every row has been read.
            cursor.close();
        }
    }

    private String getContactPhoto(Uri imageUri) {
        Cursor cursor = getContentResolver().query(imageUri,
                new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO}, null, null, null);
        if (cursor == null) {
            // Returns null when there is no cursor, no row or no photo blob, so the model then
            // holds a null photo.
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                byte[] data = cursor.getBlob(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
                if (data != null) {
                    // Base64.DEFAULT wraps its output, so the encoded string can contain line
                    // breaks.
                    return Base64.encodeToString(data, Base64.DEFAULT);
                }
            }
        } finally {
            // The finally block closes the cursor on every path, including the early return above.
            cursor.close();
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_CONTACTS_PERMISSION_REQUEST) {
            // An empty results array, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This path uses execute(), the default serial executor, while onCreate uses the
                // thread pool; both run readContacts then updateUI.
                new ReadContactsTask().execute();
            } else {
                // On denial nothing is read, and the list stays as onCreate set it up.
                Toast.makeText(this, "Permission denied. Cannot read contacts.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
