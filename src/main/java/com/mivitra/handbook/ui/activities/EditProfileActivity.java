/*
 * Shows the signed-in user's profile and lets them change it. onCreate binds the layout and
 * observes the user's profile LiveData from UserProfileViewModel to fill the name, bio, contact
 * fields and both photos. It also wires taps to sign-out, the name and bio editors, account
 * deletion and image picking. A picked image goes through pickImageLauncher, then the crop screen,
 * then onActivityResult, which uploads the crop to Firebase Storage and stores its download URL on
 * the profile through the view model. Account deletion starts deleting the user's Firestore
 * entries, deletes the user document and then deletes the Firebase Auth account.
 */
package com.mivitra.handbook.ui.activities;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.mivitra.handbook.R;
import com.mivitra.handbook.databinding.ActivityEditProfileBinding;
import com.mivitra.handbook.utils.CoverImageLoader;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.utils.ProfileImageLoader;
import com.mivitra.handbook.viewmodel.UserProfileViewModel;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class EditProfileActivity extends AppCompatActivity {
    private ActivityEditProfileBinding binding;
    private UserProfileViewModel userProfileViewModel;
    /**
     * Read once when the activity object is constructed; when it is null the profile observer is
     * never attached.
     */
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    private ActivityResultLauncher<Intent> pickImageLauncher;
    private LoadingDialog loadingDialog;
    /**
     * Set by pickImage() before the picker opens and read twice afterwards: once to choose the
     * crop shape and once in onActivityResult to choose the target view and field. It must not
     * change between the pick and the crop result, so it is kept across a recreation.
     */
    private boolean isPickingProfileImage = false;
    private final FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * Root of the default Storage bucket; uploads are placed under App/HandBook/<field>/<uid>
     * below it.
     */
    private final StorageReference storageReference = storage.getReference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flag saved in onSaveInstanceState, so a crop result delivered after
        // recreation still goes to the right view and profile field.
        if (savedInstanceState != null) {
            isPickingProfileImage = savedInstanceState.getBoolean("isPickingProfileImage");
        }

        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.editProfileBackBtn.setOnClickListener(view -> finish());

        loadingDialog = new LoadingDialog(EditProfileActivity.this);

        binding.editProfileDeleteProfileLayout.setOnClickListener(view -> {
            deleteAccountDialogShow(loadingDialog);
        });

        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);


        // Signs out, opens AuthActivity and closes this activity and those below it in the task,
        // so Back cannot return to the profile screen.
        binding.editProfileLogoutBtn.setOnClickListener(view -> {
            userProfileViewModel.signOutUser();
            startActivity(new Intent(this, AuthActivity.class));
            finishAffinity();
        });
        if (firebaseUser != null) {

            // Runs on every profile emission. Non-empty values overwrite their views, while null
            // or empty ones leave whatever was shown before. The full name is the exception: when
            // it is absent the text is greyed and the not-completed notice is shown. A null model
            // also shows that notice.
            userProfileViewModel.getUserProfileLiveData(firebaseUser.getUid()).observe(this, userProfileModel -> {
                if (userProfileModel != null) {
                    binding.editProfileJoinigDate.setText(userProfileModel.getJdt());
                    if (userProfileModel.getProfilePhoto() != null && !userProfileModel.getProfilePhoto().isEmpty()) {
                        ProfileImageLoader.loadImage(this, userProfileModel.getProfilePhoto(), binding.editProfilePhoto);
                    }
                    if (userProfileModel.getCoverPhoto() != null && !userProfileModel.getCoverPhoto().isEmpty()) {
                        CoverImageLoader.loadImage(this, userProfileModel.getCoverPhoto(), binding.editProfileCoverPhoto);
                    }
                    if (userProfileModel.getFullName() != null && !userProfileModel.getFullName().isEmpty()) {
                        binding.editProfileFullName.setText(userProfileModel.getFullName());
                        binding.editProfileFullName.setTextColor(Color.parseColor("#212121"));
                        binding.editProfileNotCompletedLayout.setVisibility(View.GONE);
                    } else {
                        binding.editProfileFullName.setTextColor(ContextCompat.getColor(this, R.color.light_color_ten));
                        binding.editProfileNotCompletedLayout.setVisibility(View.VISIBLE);
                    }
                    if (userProfileModel.getBio() != null && !userProfileModel.getBio().isEmpty()) {
                        binding.editProfileBio.setText(userProfileModel.getBio());
                    }
                    if (userProfileModel.getEmail() != null && !userProfileModel.getEmail().isEmpty()) {
                        binding.editProfileEmail.setText(userProfileModel.getEmail());
                        binding.editProfileEmailLayout.setVisibility(View.VISIBLE);
                    }
                    if (userProfileModel.getPhone() != null && !userProfileModel.getPhone().isEmpty()) {
                        // The country code and number are joined behind a plus sign, e.g. cc "91"
                        // and phone "9876543210" show "+919876543210".
                        binding.editProfilePhone.setText("+" + userProfileModel.getCc() + userProfileModel.getPhone());
                        binding.editProfilePhoneLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.editProfileNotCompletedLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        // Registered in onCreate because an AndroidX result launcher must be registered before the
        // activity is started. A cancelled pick, or a result without data, does nothing.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri selectedImageUri = result.getData().getData();

                        // Profile crops are square and capped at 1080x1080; cover crops are 16:9
                        // and capped at 1920x1080. The crop screen reports back through
                        // onActivityResult with its own request code, not through this launcher.
                        if (isPickingProfileImage) {
                            CropImage.activity(selectedImageUri)
                                    .setGuidelines(CropImageView.Guidelines.ON)
                                    .setMaxCropResultSize(1080, 1080)
                                    .setAspectRatio(1, 1)
                                    .start(EditProfileActivity.this);
                        } else {
                            CropImage.activity(selectedImageUri)
                                    .setGuidelines(CropImageView.Guidelines.ON)
                                    .setMaxCropResultSize(1920, 1080)
                                    .setAspectRatio(16, 9)
                                    .start(this);
                        }
                    }
                }
        );

        binding.editProfileBioLayout.setOnClickListener(view -> startActivity(new Intent(this, UpdateBioActivity.class)));
        // The editor receives the user's uid as itemId and the name of the field to change.
        binding.editProfileFullNameLayout.setOnClickListener(view -> {
            Intent intent = new Intent(this, UpdateFullNameActivity.class);
            intent.putExtra("itemId", firebaseUser.getUid());
            intent.putExtra("update", "fullName");
            startActivity(intent);
        });

        binding.editProfilePhotoEditBtn.setOnClickListener(view -> pickImage(true));

        binding.editProfileCoverPhoto.setOnClickListener(view -> pickImage(false));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putBoolean("isPickingProfileImage", isPickingProfileImage);
    }

    /**
     * Builds a confirmation dialog whose delete button goes ahead only when both checkboxes are
     * ticked. The loading dialog then stays up until the user document and Auth account deletions
     * both succeed or one of them fails.
     */
    private void deleteAccountDialogShow(LoadingDialog loadingDialog) {
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.account_delete_dialoag, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        CheckBox profileData = dialogView.findViewById(R.id.delete_account_profile_data);
        CheckBox billItem = dialogView.findViewById(R.id.delete_account_party_and_item);
        Button cancelButton = dialogView.findViewById(R.id.delete_account_cancel_btn);
        Button deleteButton = dialogView.findViewById(R.id.delete_account_delete_btn);

        cancelButton.setOnClickListener(view -> alertDialog.dismiss());
        deleteButton.setOnClickListener(view -> {
            if (!profileData.isChecked() || !billItem.isChecked()) {
                Toast.makeText(this, "Please check all boxes.", Toast.LENGTH_SHORT).show();
                return;
            }
            loadingDialog.show();

            FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = firebaseAuth.getCurrentUser();
            if (currentUser == null) {
                loadingDialog.dismiss();
                Toast.makeText(this, "User not authenticated.", Toast.LENGTH_SHORT).show();
                return;
            }

            String uId = currentUser.getUid();

            // These three queries and their deletes run asynchronously and are not waited on.
            // Their results are only logged and do not decide whether the steps below run.
            deleteDocuments(firebaseFirestore, uId, "billItem");
            deleteDocuments(firebaseFirestore, uId, "chats");
            deleteDocuments(firebaseFirestore, uId, "party");

            // The Auth account is deleted only after the Firestore user document delete succeeds.
            // On full success AuthActivity replaces this activity and those below it.
            firebaseFirestore.collection("Apps")
                    .document("HandBook")
                    .collection("users")
                    .document(uId)
                    .delete()
                    .addOnSuccessListener(aVoid -> firebaseAuth.getCurrentUser().delete()
                            .addOnSuccessListener(nil -> {
                                Toast.makeText(this, "Completely Deleted.", Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                                alertDialog.dismiss();
                                startActivity(new Intent(EditProfileActivity.this, AuthActivity.class));
                                finishAffinity();
                            })
                            .addOnFailureListener(e -> {
                                loadingDialog.dismiss();
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                Log.w(TAG, "Error deleting user.", e);
                            })
                    )
                    .addOnFailureListener(e -> {
                        loadingDialog.dismiss();
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.w(TAG, "Error deleting user document.", e);
                    });

        });
    }

    /**
     * Queries one collection under Apps/HandBook for documents whose uId field equals the given id
     * and deletes each match separately. All outcomes are only logged; an empty result or a failed
     * query deletes nothing.
     */
    private void deleteDocuments(FirebaseFirestore firestore, String uId, String collectionName) {
        firestore.collection("Apps")
                .document("HandBook")
                .collection(collectionName)
                .whereEqualTo("uId", uId)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            document.getReference().delete()
                                    .addOnSuccessListener(aVoid -> Log.d(TAG, "DocumentSnapshot successfully deleted"))
                                    .addOnFailureListener(e -> Log.w(TAG, "Error deleting document", e));
                        }
                    } else {
                        Log.w(TAG, "Error deleting documents from '" + collectionName + "' collection.", task.getException());
                    }
                });
    }

    /**
     * Records which photo is being replaced before the gallery opens; the flag is read again when
     * the crop result arrives.
     */
    private void pickImage(boolean isProfileImage) {
        isPickingProfileImage = isProfileImage;
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageLauncher.launch(pickImageIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are handled here; the gallery pick itself returns through
        // pickImageLauncher.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The on-screen photo is swapped before the upload starts, so the crop shows at
                // once. A cancelled crop matches neither result code and is ignored.
                if (isPickingProfileImage) {
                    binding.editProfilePhoto.setImageURI(resultUri);
                    uploadImageToFirebaseStorage(resultUri, "profilePhoto");
                } else {
                    binding.editProfileCoverPhoto.setImageURI(resultUri);
                    uploadImageToFirebaseStorage(resultUri, "coverPhoto");
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, result.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Uploads to one fixed path per field and user, e.g. App/HandBook/profilePhoto/<uid>, so a new
     * image replaces the earlier object. After the upload succeeds it fetches the download URL and
     * passes it to AddNewImage, leaving the loading dialog open. Each failure dismisses the dialog
     * and shows the error. A null Uri does nothing.
     */
    private void uploadImageToFirebaseStorage(Uri imageUri, String imgField) {
        if (imageUri != null) {
            loadingDialog.show();
            StorageReference fileReference = storageReference.child("App/HandBook/" + imgField + "/" + firebaseUser.getUid());

            fileReference.putFile(imageUri)
                    .addOnSuccessListener(taskSnapshot -> {
                        fileReference.getDownloadUrl().addOnSuccessListener(uri -> {
                            String photoUrl = uri.toString();
                            AddNewImage(photoUrl, imgField);
                        }).addOnFailureListener(e -> {
                            loadingDialog.dismiss();
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
                    })
                    .addOnFailureListener(e -> {
                        loadingDialog.dismiss();
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        }
    }


    /**
     * Writes the URL into the profile field named by imgField through the view model. Success
     * dismisses the loading dialog and picks its toast by field name; a field other than the two
     * checked gets no toast. Failure dismisses the dialog and shows the error message.
     */
    private void AddNewImage(String url, String imgField) {
        loadingDialog.show();
        userProfileViewModel.updateUser(imgField, url)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        loadingDialog.dismiss();
                        if (imgField.equals("profilePhoto")) {
                            Toast.makeText(this, "Profile Photo Successfully Updated.", Toast.LENGTH_SHORT).show();
                        } else if (imgField.equals("coverPhoto")) {
                            Toast.makeText(this, "Cover Photo Successfully Updated.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).addOnFailureListener(e -> {
                    loadingDialog.dismiss();
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }
}
