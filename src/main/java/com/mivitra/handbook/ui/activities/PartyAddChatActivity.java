/*
 * Lets the user compose one entry for a party and saves it as a document in the Firestore "chats"
 * collection. The category spinner restyles the form, the date field starts at today and can be
 * changed through a picker dialog, and an optional image goes from the gallery through a crop
 * screen into attachmentUri. On submit, a non-empty message is either saved directly by AddChat
 * or, when an image was cropped, first uploaded to Firebase Storage so that AddChat can store its
 * download URL. A successful save closes the screen.
 */
package com.mivitra.handbook.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.mivitra.handbook.R;
import com.mivitra.handbook.databinding.ActivityPartyAddChatBinding;
import com.mivitra.handbook.utils.IDGenerator;
import com.mivitra.handbook.utils.LoadingDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class PartyAddChatActivity extends AppCompatActivity {
    
    private ActivityPartyAddChatBinding binding;
    /**
     * Registered in onCreate and launched by PickImage; its callback only starts the crop screen,
     * whose result comes back through onActivityResult rather than through this launcher.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Set only when a crop finishes with RESULT_OK; a non-null value makes submit take the upload
     * path instead of calling AddChat directly.
     */
    private Uri attachmentUri;
    /**
     * Stays null unless both the upload and the download URL lookup succeed, so an entry saved
     * without an attachment gets a null "bill" field.
     */
    private String attachmentDownloadUri;
    /**
     * Read once when the activity is constructed; the upload path and AddChat both take its uid,
     * so the screen expects a signed-in user by then.
     */
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    private final FirebaseStorage storage = FirebaseStorage.getInstance();
    private final StorageReference storageReference = storage.getReference();
    /**
     * Shown at the start of an upload and again in AddChat, and dismissed on each failure and when
     * the save completes.
     */
    private LoadingDialog loadingDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartyAddChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        binding.partCreateChatBackBtn.setOnClickListener(v -> finish());
        loadingDialog = new LoadingDialog(this);
        
        // Resolved once here and captured by the spinner listener, so each selection change reuses
        // these values instead of looking the colours up again.
        int lightColorTen = ContextCompat.getColor(this, R.color.light_color_ten);
        int lightColorSeven = ContextCompat.getColor(this, R.color.light_color_seven);
        int lightColorEleven = ContextCompat.getColor(this, R.color.light_color_eleven);
        int lightColorFive = ContextCompat.getColor(this, R.color.light_color_five);
        PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        
        // Spinner
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.party_chat_category, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.partCreateChatCategorySpinner.setAdapter(arrayAdapter);
        // The "text" value is sent by the message button of PartyChatActivity; index 4 is the note
        // layout, which hides the title and bill number boxes.
        if (getIntent().getStringExtra("response") != null) {
            if (Objects.equals(getIntent().getStringExtra("response"), "text")) {
                binding.partCreateChatCategorySpinner.setSelection(4);
            }
        }
        binding.partCreateChatCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 all keep the title and bill number boxes visible and switch the
                // message box to numeric input; they differ only in hint icon and tint colour. The
                // saved "type" comes from the spinner label, so these positions matter only for
                // styling.
                if (position == 0) {
                    binding.partyCreateChatItemBox.setVisibility(View.VISIBLE);
                    binding.partCreateChatBillNoBox.setVisibility(View.VISIBLE);
                    binding.partyCreateChatHintImg.setImageResource(R.drawable.arrow_downward);
                    binding.partyCreateChatHintImg.setColorFilter(ContextCompat.getColor(PartyAddChatActivity.this, R.color.light_color_seven), PorterDuff.Mode.SRC_IN);
                    binding.partyChatCreateListBtn.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorSeven));
                    binding.partyChatCreateListBtn.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatDate.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorSeven));
                    binding.partCreateChatDate.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatSubmitBtn.setBackgroundColor(lightColorSeven);
                    binding.partyCreateChatBox.setTextColor(lightColorSeven);
                    binding.partyCreateChatBox.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (position == 1) {
                    binding.partyCreateChatItemBox.setVisibility(View.VISIBLE);
                    binding.partCreateChatBillNoBox.setVisibility(View.VISIBLE);
                    binding.partyCreateChatHintImg.setImageResource(R.drawable.arrow_upward);
                    binding.partyCreateChatBox.setInputType(InputType.TYPE_CLASS_NUMBER);
                    binding.partyCreateChatBox.setTextColor(lightColorTen);
                    binding.partyChatCreateListBtn.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorTen));
                    binding.partyChatCreateListBtn.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatDate.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorTen));
                    binding.partCreateChatDate.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatSubmitBtn.setBackgroundColor(lightColorTen);
                    binding.partyCreateChatHintImg.setColorFilter(ContextCompat.getColor(PartyAddChatActivity.this, R.color.light_color_ten), PorterDuff.Mode.SRC_IN);
                } else if (position == 2) {
                    binding.partyCreateChatItemBox.setVisibility(View.VISIBLE);
                    binding.partCreateChatBillNoBox.setVisibility(View.VISIBLE);
                    binding.partyCreateChatHintImg.setImageResource(R.drawable.store);
                    binding.partyCreateChatHintImg.setColorFilter(ContextCompat.getColor(PartyAddChatActivity.this, R.color.light_color_eleven), PorterDuff.Mode.SRC_IN);
                    binding.partyChatCreateListBtn.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorEleven));
                    binding.partyChatCreateListBtn.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatDate.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorEleven));
                    binding.partCreateChatDate.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatSubmitBtn.setBackgroundColor(lightColorEleven);
                    binding.partyCreateChatBox.setTextColor(lightColorEleven);
                    binding.partyCreateChatBox.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (position == 3) {
                    binding.partyCreateChatItemBox.setVisibility(View.VISIBLE);
                    binding.partCreateChatBillNoBox.setVisibility(View.VISIBLE);
                    binding.partyCreateChatHintImg.setImageResource(R.drawable.store);
                    binding.partyCreateChatBox.setInputType(InputType.TYPE_CLASS_NUMBER);
                    binding.partyCreateChatBox.setTextColor(lightColorEleven);
                    binding.partyChatCreateListBtn.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorEleven));
                    binding.partyChatCreateListBtn.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatDate.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorEleven));
                    binding.partCreateChatDate.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatSubmitBtn.setBackgroundColor(lightColorEleven);
                    binding.partyCreateChatHintImg.setColorFilter(ContextCompat.getColor(PartyAddChatActivity.this, R.color.light_color_eleven), PorterDuff.Mode.SRC_IN);
                } else if (position == 4) {
                    binding.partyCreateChatItemBox.setVisibility(View.GONE);
                    binding.partCreateChatBillNoBox.setVisibility(View.GONE);
                    binding.partyCreateChatHintImg.setImageResource(R.drawable.paper_plane);
                    binding.partyCreateChatBox.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.partyCreateChatBox.setTextColor(lightColorFive);
                    binding.partyChatCreateListBtn.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorFive));
                    binding.partyChatCreateListBtn.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatDate.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorFive));
                    binding.partCreateChatDate.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatSubmitBtn.setBackgroundColor(lightColorFive);
                    binding.partyCreateChatHintImg.setColorFilter(ContextCompat.getColor(PartyAddChatActivity.this, R.color.light_color_five), PorterDuff.Mode.SRC_IN);
                    binding.partyCreateChatBox.setHint("Write Note..");
                } else {
                    binding.partyCreateChatItemBox.setVisibility(View.GONE);
                    binding.partCreateChatBillNoBox.setVisibility(View.GONE);
                    binding.partyCreateChatHintImg.setImageResource(R.drawable.store);
                    binding.partyCreateChatBox.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.partyCreateChatBox.setTextColor(lightColorFive);
                    binding.partyChatCreateListBtn.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorFive));
                    binding.partyChatCreateListBtn.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatDate.setCompoundDrawableTintList(ColorStateList.valueOf(lightColorFive));
                    binding.partCreateChatDate.setCompoundDrawableTintMode(tintMode);
                    binding.partCreateChatSubmitBtn.setBackgroundColor(lightColorFive);
                    binding.partyCreateChatHintImg.setColorFilter(ContextCompat.getColor(PartyAddChatActivity.this, R.color.light_color_five), PorterDuff.Mode.SRC_IN);
                    binding.partyCreateChatBox.setHint("Write Here..");
                }
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            
            }
        });
        
        // Set Date
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        binding.partCreateChatDate.setText(today);
        binding.partCreateChatDateLayout.setOnClickListener(v -> {
            Toast.makeText(this, "Select Date", Toast.LENGTH_SHORT).show();
        });
        
        // Passes the same partyId extra on to CreateBillActivity.
        binding.partyCreateChatCreateBillBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateBillActivity.class);
            intent.putExtra("partyId", getIntent().getStringExtra("partyId"));
            startActivity(intent);
        });
        
        binding.partCreateChatDateLayout.setOnClickListener(v -> showDatePickerInDialog());
        // The picked image does not reach attachmentUri until the crop screen returns in
        // onActivityResult.
        binding.partCreateChatAttachLayout.setOnClickListener(v -> PickImage());
        binding.partCreateChatSubmitBtn.setOnClickListener(v ->{
            // Only the message box is checked; the title and bill number may be empty and are then
            // saved as empty strings.
            if (binding.partyCreateChatBox.getText().toString().isEmpty()){
                binding.partyCreateChatBox.setError("Empty");
            }else {
                // AddChat is called from the upload's success callback rather than here, so the
                // "bill" field already holds the download URL when the document is written.
                if (attachmentUri != null){
                    uploadAttachmentToFirebaseStorage();
                }else {
                    AddChat();
                }
            }
        });
        
        // Acts only on RESULT_OK with data; a cancelled pick leaves any earlier attachment in
        // place. The crop is started with this activity, so its result returns under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    Uri imageUri = data.getData();
                    CropImage.activity(imageUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                }
            }
        });
    }
    /**
     * Upload happens in two steps, putFile and then getDownloadUrl. AddChat runs only when both
     * succeed, and a failure at either step dismisses the dialog and shows the exception message.
     */
    private void uploadAttachmentToFirebaseStorage() {
        loadingDialog.show();
        // Files are stored under App/HandBook/bill/<uid>/<generated id>, so each upload of the
        // same user gets its own path.
        StorageReference attachmentRef = storageReference.child("App/HandBook").child("bill/" + firebaseUser.getUid() +"/"+IDGenerator.generateUniqueID());
        attachmentRef.putFile(attachmentUri).addOnSuccessListener(taskSnapshot -> attachmentRef.getDownloadUrl()
                .addOnSuccessListener(downloadUri -> {
                    attachmentDownloadUri = downloadUri.toString();
                    AddChat();
                }).addOnFailureListener(e -> {
                    loadingDialog.dismiss();
                    Toast.makeText(PartyAddChatActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                })).addOnFailureListener(e -> {
                    loadingDialog.dismiss();
                    Toast.makeText(PartyAddChatActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }
    /**
     * Builds the chat document from the form and the extras. The "status" value "chat" is what
     * PartyChatActivity filters on, "itemId" is the field its query matches against the partyId,
     * and "date" is the text it groups entries by.
     */
    private void AddChat() {
        // When reached from the upload path the dialog is already showing, and this call shows it
        // again.
        loadingDialog.show();
        long timestamp = System.currentTimeMillis();
        Map<String, Object> chatData = new HashMap<>();
        chatData.put("itemId", getIntent().getStringExtra("partyId"));
        chatData.put("uId", firebaseUser.getUid());
        chatData.put("title", binding.partyCreateChatItemBox.getText().toString());
        chatData.put("message", binding.partyCreateChatBox.getText().toString());
        chatData.put("date", binding.partCreateChatDate.getText().toString());
        // Null when no attachment was uploaded.
        chatData.put("bill", attachmentDownloadUri);
        chatData.put("billNo", binding.partCreateChatBillNoBox.getText().toString());
        // The lowercased spinner label, not the position, is what is stored as the category.
        chatData.put("type", binding.partCreateChatCategorySpinner.getSelectedItem().toString().toLowerCase());
        chatData.put("status", "chat");
        // The write time in milliseconds, while "aDt" below records the same moment as local
        // 12-hour text with an AM/PM marker.
        chatData.put("timestamp", timestamp);
        chatData.put("aDt", new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.getDefault()).format(new Date()));
        
        // The document is written only when a non-empty partyId extra was passed; otherwise only a
        // toast is shown and nothing is stored.
        if (getIntent().getStringExtra("partyId") != null && !Objects.requireNonNull(getIntent().getStringExtra("partyId")).isEmpty()) {
            // The document id comes from IDGenerator, and set() writes the whole map as that
            // document.
            FirebaseFirestore.getInstance().collection("Apps").document("HandBook").collection("chats").document(IDGenerator.generateUniqueID())
                    .set(chatData)
                    .addOnCompleteListener(task -> {
                        // Closing the screen returns to the previous one; in PartyChatActivity the
                        // snapshot listener then picks up the new document.
                        if (task.isSuccessful()) {
                            loadingDialog.dismiss();
                            finish();
                        }else {
                            loadingDialog.dismiss();
                            Toast.makeText(PartyAddChatActivity.this, "Item adding failed.", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else {
            Toast.makeText(this, "Item Id not found!", Toast.LENGTH_SHORT).show();
        }
        
    }
    /**
     * Opens the gallery picker for external images; the result goes to resultLauncher and then on
     * to the crop screen.
     */
    private void PickImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        resultLauncher.launch(photoPickerIntent);
    }
    
    /**
     * The inflated layout has its own Set button instead of dialog buttons, so that button both
     * reads the picker and dismisses the dialog. Closing the dialog any other way keeps the
     * previous date.
     */
    private void showDatePickerInDialog() {
        View datePickerLayout = LayoutInflater.from(this).inflate(R.layout.date_picker, null);
        DatePicker datePicker = datePickerLayout.findViewById(R.id.datePicker);
        Button btnSet = datePickerLayout.findViewById(R.id.btnSet);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(datePickerLayout);
        AlertDialog dialog = builder.create();
        dialog.show();
        btnSet.setOnClickListener(v -> {
            int day = datePicker.getDayOfMonth();
            // DatePicker months are zero-based, so January comes back as 0 and is stored as 1.
            int month = datePicker.getMonth() + 1;
            int year = datePicker.getYear();
            String updateDay;
            String updateMonth;
            // Zero-padding keeps the "dd-MM-yyyy" form used for today's date: day 7, month 11
            // becomes "07-11-" followed by the year.
            if (day <= 9) {
                updateDay = "0" + day;
            } else {
                updateDay = String.valueOf(day);
            }
            if (month <= 9) {
                updateMonth = "0" + month;
            } else {
                updateMonth = String.valueOf(month);
            }
            binding.partCreateChatDate.setText(updateDay + "-" + updateMonth + "-" + year);
            dialog.dismiss();
        });
    }
    /**
     * Handles only the crop result. On success the cropped file becomes the attachment and is
     * previewed; on the crop error code its message is shown; on any other result the earlier
     * attachment is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                attachmentUri = result.getUri();
                binding.partCreateChatAttach.setImageURI(attachmentUri);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
