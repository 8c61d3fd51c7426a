/*
 * Turns a latitude and longitude into a four-part address list with the platform Geocoder in the
 * device's default locale, and posts it on one LiveData that every call shares.
 */
package com.mivitra.handbook.viewmodel;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationViewModel extends AndroidViewModel {
    private final Geocoder geocoder;
    private final MutableLiveData<List<String>> addressLiveData;

    public LocationViewModel(Application application) {
        super(application);
        geocoder = new Geocoder(application, Locale.getDefault());
        addressLiveData = new MutableLiveData<>();
    }

    public LiveData<List<String>> getAddressLiveData(double latitude, double longitude) {
        try {
            // Blocks the calling thread for the geocoder lookup and asks for at most one match.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String postalCode = address.getPostalCode();
                String area = address.getFeatureName();
                String state = address.getAdminArea();
                String country = address.getCountryName();

                List<String> addressList = new ArrayList<>();
                // The order is fixed: postal code, feature name, state, country; any entry can be
                // null when the geocoder lacks that part.
                addressList.add(postalCode);
                addressList.add(area);
                addressList.add(state);
                addressList.add(country);

                // postValue allows calls off the main thread; with no match or an IOException, the
                // LiveData keeps its previous value.
                addressLiveData.postValue(addressList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return addressLiveData;
    }
}
