/*
 * Keeps a live list of one bill's line items from Firestore under Apps/HandBook/billItem, filtered
 * on billId and sorted by tStamp, oldest first. The first call to getBillItems creates the
 * LiveData and attaches a snapshot listener, which republishes the whole list on every change to
 * the matching documents.
 */
package com.mivitra.handbook.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.mivitra.handbook.Model.BillItemModel;

import java.util.ArrayList;
import java.util.List;

public class BillItemViewModel extends ViewModel {
    private MutableLiveData<List<BillItemModel>> billItems;

    public LiveData<List<BillItemModel>> getBillItems(String id) {
        // Only the first call loads, so later calls with another id get the same LiveData, still
        // following the first bill.
        if (billItems == null) {
            billItems = new MutableLiveData<>();
            loadBillItems(id);
        }
        return billItems;
    }

    private void loadBillItems(String billId) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        firestore.collection("Apps").document("HandBook").collection("billItem")
                .whereEqualTo("billId", billId)
                .orderBy("tStamp", Query.Direction.ASCENDING)
                .addSnapshotListener((value, error) -> {
                    // On a listener error, the last published list stays in place.
                    if (error != null) {
                        return;
                    }
                    // An empty result publishes an empty list, so deleted items disappear.
                    if (value != null) {
                        List<BillItemModel> itemModelList = new ArrayList<>();
                        for (DocumentSnapshot snapshot : value.getDocuments()) {
                            BillItemModel billItem = snapshot.toObject(BillItemModel.class);
                            if (billItem != null) {
                                // Stores the Firestore document ID on the model; documents that
                                // map to null are skipped.
                                billItem.setId(snapshot.getId());
                                itemModelList.add(billItem);
                            }
                        }
                        billItems.setValue(itemModelList);
                    }
                });
    }
}
