/*
 * Reads every document in the top-level Firestore bills collection once per request and publishes
 * them as BillModel objects on one shared LiveData.
 */
package com.mivitra.handbook.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivitra.handbook.Model.BillModel;

import java.util.ArrayList;
import java.util.List;

public class BillViewModel extends AndroidViewModel {
    private FirebaseFirestore db;
    private MutableLiveData<List<BillModel>> billsLiveData;

    public BillViewModel(Application application) {
        super(application);
        db = FirebaseFirestore.getInstance();
        // Created once, so every getBillsLiveData call hands back this same object.
        billsLiveData = new MutableLiveData<>();
    }

    /**
     * Each call starts a new one-time read and returns the same LiveData, which fills in once the
     * read succeeds, or is set to null when it fails.
     */
    public LiveData<List<BillModel>> getBillsLiveData() {
        db.collection("bills")
                .get()
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    List<BillModel> billsList = new ArrayList<>();
                    // No filter or sort is applied here, and document IDs are not copied onto the
                    // models.
                    for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                        BillModel bill = document.toObject(BillModel.class);
                        billsList.add(bill);
                    }
                    billsLiveData.setValue(billsList);
                })
                .addOnFailureListener(e -> billsLiveData.setValue(null));
        return billsLiveData;
    }
}
