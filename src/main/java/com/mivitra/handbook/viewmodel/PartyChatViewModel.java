/*
 * Builds one mixed list of chat messages and bills for a party from the repository's query result,
 * keeping the result's order. Documents with status chat become PartyChatModel, those with status
 * bill become BillModel, and any other status is dropped. The first item seen for each date gets
 * that date in its fDate field, and the list is published on items.
 */
package com.mivitra.handbook.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.mivitra.handbook.Model.BillModel;
import com.mivitra.handbook.Model.PartyChatModel;
import com.mivitra.handbook.repository.PartyChatRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PartyChatViewModel extends ViewModel {
    private MutableLiveData<List<Object>> items;
    private PartyChatRepository repository;

    public PartyChatViewModel() {
        items = new MutableLiveData<>();
        repository = new PartyChatRepository();
    }

    public LiveData<List<Object>> getItems() {
        return items;
    }

    public void getPartyChatListData(String field, String pId) {
        repository.getPartyChatListData(field, pId, task -> {
            List<String> dateKeyCheck = new ArrayList<>();
            // On failure nothing is published, and items keeps its last list.
            if (task.isSuccessful()) {
                List<Object> dataList = new ArrayList<>();
                for (DocumentSnapshot documentSnapshot : task.getResult()) {
                    if (Objects.equals(documentSnapshot.getString("status"), "chat")) {
                        PartyChatModel model = documentSnapshot.toObject(PartyChatModel.class);
                        // Stores the Firestore document ID on the model.
                        model.setId(documentSnapshot.getId());
                        String fullDateTag = model.getDate();
                        // dateKeyCheck is shared by both kinds, so with dates A, A, B only the
                        // first and third items get fDate, whichever kind they are.
                        if (!dateKeyCheck.contains(fullDateTag)) {
                            dateKeyCheck.add(fullDateTag);
                            model.setfDate(fullDateTag);
                        }
                        dataList.add(model);
                    }else if(Objects.equals(documentSnapshot.getString("status"), "bill")){
                        BillModel model = documentSnapshot.toObject(BillModel.class);
                        model.setId(documentSnapshot.getId());
                        String fullDateTag = model.getDate();
                        if (!dateKeyCheck.contains(fullDateTag)) {
                            dateKeyCheck.add(fullDateTag);
                            model.setfDate(fullDateTag);
                        }
                        dataList.add(model);
                    }
                }
                items.setValue(dataList);
            }
        });

    }
}
