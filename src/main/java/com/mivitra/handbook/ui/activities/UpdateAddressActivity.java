/*
 * Lets the user edit a seven-part address and save it to Firestore, either into an address field
 * of a document in the HandBook party collection or as the location of the signed-in user's own
 * document. On open, the user profile LiveData either fills the seven boxes from the stored
 * location or, when none is stored, tries to fill them from the device's last GPS fix through
 * LocationViewModel. Every location lookup passes through checkLocationPermission, which may ask
 * for the permission and leave the retry to onRequestPermissionsResult. The intent extras "itemId"
 * and "update" choose the target document and field when the save button is pressed.
 */
package com.mivitra.handbook.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.Model.UserLocationModel;
import com.mivitra.handbook.databinding.ActivityUpdateAddressBinding;
import com.mivitra.handbook.utils.LoadingDialog;
import com.mivitra.handbook.viewmodel.LocationViewModel;
import com.mivitra.handbook.viewmodel.UserProfileViewModel;

import java.util.Objects;

public class UpdateAddressActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Read once when the activity object is built; onCreate calls getUid on it, so a user must
     * already be signed in.
     */
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    private ActivityUpdateAddressBinding binding;
    private LocationViewModel locationViewModel;
    private LocationManager locationManager;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.updateLocationBackBtn.setOnClickListener(v -> finish());

        // Both extras are read once and captured by the save listener: "update" decides which
        // field is written, and "itemId" names the party document for the two party cases.
        String itemId = getIntent().getStringExtra("itemId");
        String updateType = getIntent().getStringExtra("update");

        loadingDialog = new LoadingDialog(this);
        locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        UserProfileViewModel userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        // Runs on each profile emission. With no stored location it tries the device location;
        // otherwise it copies the seven stored parts into the boxes, with box four getting the
        // postal code, five the district, six the state and seven the country.
        userProfileViewModel.getUserProfileLiveData(firebaseUser.getUid()).observe(this, model -> {
            if (model.getLocation() == null) {
                // The permission is checked first so that, when it is missing, the request goes
                // out and onRequestPermissionsResult makes the lookup later.
                if (checkLocationPermission()) getCurrentLocation();
            } else {
                binding.updateLocationBoxOne.setText(model.getLocation().getLocality());
                binding.updateLocationBoxTwo.setText(model.getLocation().getSubLocality());
                binding.updateLocationBoxThree.setText(model.getLocation().getSubAdmin());
                binding.updateLocationBoxFour.setText(model.getLocation().getPostelCode());
                binding.updateLocationBoxFive.setText(model.getLocation().getDistrict());
                binding.updateLocationBoxSix.setText(model.getLocation().getState());
                binding.updateLocationBoxSeven.setText(model.getLocation().getCountry());
                loadingDialog.dismiss();
            }
        });


        // Pulls the device location on demand, overwriting boxes four to seven even when the
        // profile already filled them.
        binding.updateLocationGetBtn.setOnClickListener(v -> {
            if (checkLocationPermission()) getCurrentLocation();
        });

        binding.updateLocationBtn.setOnClickListener(v -> {

            // Boxes are checked from one to seven and only the first empty one gets an error, so
            // with boxes two and five empty only box two is marked; nothing is saved until all
            // seven hold text.
            if (TextUtils.isEmpty(binding.updateLocationBoxOne.getText().toString())) {
                binding.updateLocationBoxOne.setError("Empty");
            } else if (TextUtils.isEmpty(binding.updateLocationBoxTwo.getText().toString())) {
                binding.updateLocationBoxTwo.setError("Empty");
            } else if (TextUtils.isEmpty(binding.updateLocationBoxThree.getText().toString())) {
                binding.updateLocationBoxThree.setError("Empty");
            } else if (TextUtils.isEmpty(binding.updateLocationBoxFour.getText().toString())) {
                binding.updateLocationBoxFour.setError("Empty");
            } else if (TextUtils.isEmpty(binding.updateLocationBoxFive.getText().toString())) {
                binding.updateLocationBoxFive.setError("Empty");
            } else if (TextUtils.isEmpty(binding.updateLocationBoxSix.getText().toString())) {
                binding.updateLocationBoxSix.setError("Empty");
            } else if (TextUtils.isEmpty(binding.updateLocationBoxSeven.getText().toString())) {
                binding.updateLocationBoxSeven.setError("Empty");
            } else {
                // "address" and "nomineesAddress" write the same seven values to that named field
                // of party document itemId; any other update value saves to the user's own
                // location instead.
                if (updateType.equals("address")) {
                    loadingDialog.show();
                    UserLocationModel model = new UserLocationModel(binding.updateLocationBoxOne.getText().toString(), binding.updateLocationBoxTwo.getText().toString(), binding.updateLocationBoxThree.getText().toString(), binding.updateLocationBoxFour.getText().toString(), binding.updateLocationBoxFive.getText().toString(), binding.updateLocationBoxSix.getText().toString(), binding.updateLocationBoxSeven.getText().toString());
                    // A Firestore update changes only the named field and fails if the document
                    // does not exist. Success shows a toast and closes the screen, while the
                    // failure listener leaves the screen open for another try.
                    firebaseFirestore.collection("Apps").document("HandBook")
                            .collection("party").document(itemId).update("address", model).addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    Toast.makeText(this, "Address Updated Successfully.", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }).addOnFailureListener(e -> {
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            });
                } else if (updateType.equals("nomineesAddress")) {
                    loadingDialog.show();
                    UserLocationModel model = new UserLocationModel(binding.updateLocationBoxOne.getText().toString(), binding.updateLocationBoxTwo.getText().toString(), binding.updateLocationBoxThree.getText().toString(), binding.updateLocationBoxFour.getText().toString(), binding.updateLocationBoxFive.getText().toString(), binding.updateLocationBoxSix.getText().toString(), binding.updateLocationBoxSeven.getText().toString());
                    // Same write as the address branch, aimed at the nomineesAddress field.
                    firebaseFirestore.collection("Apps").document("HandBook")
                            .collection("party").document(itemId).update("nomineesAddress", model).addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    Toast.makeText(this, "Address Updating Successfully.", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }).addOnFailureListener(e -> {
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            });
                } else UpdateLocation();
            }
        });
    }

    /**
     * Writes the boxes as the location field of the signed-in user's document in the users
     * collection. A single completion listener handles both outcomes here, showing the task's
     * error message on failure and keeping the screen open.
     */
    private void UpdateLocation() {
        loadingDialog.show();
        UserLocationModel model = new UserLocationModel(binding.updateLocationBoxOne.getText().toString(), binding.updateLocationBoxTwo.getText().toString(), binding.updateLocationBoxThree.getText().toString(), binding.updateLocationBoxFour.getText().toString(), binding.updateLocationBoxFive.getText().toString(), binding.updateLocationBoxSix.getText().toString(), binding.updateLocationBoxSeven.getText().toString());
        FirebaseFirestore.getInstance().collection("Apps").document("HandBook")
                .collection("users").document(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid()).update("location", model).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        loadingDialog.dismiss();
                        finish();
                    } else {
                        loadingDialog.dismiss();
                        Toast.makeText(this, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Has a side effect: when fine location is not granted it starts the system permission request
     * and returns false, so callers stop and the follow-up happens in onRequestPermissionsResult.
     */
    private boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    private void getCurrentLocation() {
        loadingDialog.show();
        if (checkLocationPermission()) {
            if (locationManager != null) {
                // Uses only the cached last fix of the GPS provider rather than asking for a new
                // one, so the result can be null when GPS has not produced a fix; that case shows
                // "Location not available".
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    // LocationViewModel turns the coordinates into an address list. Indexes 0 to 3
                    // go into boxes four to seven, so the list needs at least four entries, and
                    // boxes one to three keep what they held.
                    locationViewModel.getAddressLiveData(latitude, longitude).observe(this, addressList -> {
                        binding.updateLocationBoxFour.setText(addressList.get(0));
                        binding.updateLocationBoxFive.setText(addressList.get(1));
                        binding.updateLocationBoxSix.setText(addressList.get(2));
                        binding.updateLocationBoxSeven.setText(addressList.get(3));
                        loadingDialog.dismiss();
                    });

                } else {
                    Toast.makeText(this, "Location not available", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request sent by checkLocationPermission is handled here. grantResults can be
        // empty when the request is cancelled, so its length is checked before the first result is
        // read; on a grant the whole lookup runs again.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation();
            } else {
                Toast.makeText(this, "Location permission denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
