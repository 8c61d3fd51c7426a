/*
 * Reads and writes party documents under Apps/HandBook/party in Firestore. Two snapshot listeners
 * feed two LiveData fields that live as long as the repository. Observers therefore keep the same
 * LiveData object across calls while the query behind it is swapped. The write methods return the
 * Firestore Task so callers attach their own success and failure handling. After removeListeners,
 * a later request attaches a fresh listener to the same LiveData.
 */
package com.mivitra.handbook.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivitra.handbook.Model.PartyModel;
import com.mivitra.handbook.utils.DateAndTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PartyRepository {

    private final FirebaseFirestore mFirestore;
    private final MutableLiveData<List<PartyModel>> listMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<PartyModel> mutableLiveData = new MutableLiveData<>();
    /**
     * Handles to the live listeners, kept so the next request or removeListeners can detach them.
     * Both are null until the first request.
     */
    private ListenerRegistration profileRegistration;
    private ListenerRegistration listRegistration;
    public PartyRepository(){
        mFirestore = FirebaseFirestore.getInstance();
    }


    /**
     * Each call replaces the previous listener, so only the last pId posts to the one shared
     * LiveData. A missing or deleted document posts nothing, and the last value remains.
     */
    public MutableLiveData<PartyModel> getProfileLiveData(String pId) {
        DocumentReference documentReference = mFirestore.collection("Apps")
                .document("HandBook")
                .collection("party")
                .document(pId);
        if (profileRegistration != null) {
            profileRegistration.remove();
        }
        // Errors are not posted. On an error the snapshot is null, so the LiveData keeps its last
        // value.
        profileRegistration = documentReference.addSnapshotListener((value,error)->{
            if(value != null && value.exists()){
                PartyModel partyModel = value.toObject(PartyModel.class);
                if(partyModel != null){
                    // The document key comes from the snapshot, which gives callers the partyId
                    // that updateParty and deleteParty expect.
                    partyModel.setId(value.getId());
                    mutableLiveData.postValue(partyModel);
                }
            }
        });

        return mutableLiveData;
    }


    /**
     * Parties owned by the current user, rebuilt on every snapshot. Each call replaces the previous
     * listener. Throws at call time if nobody is signed in.
     */
    public MutableLiveData<List<PartyModel>> getPartyListLiveData(){
        // Created once per call and captured by the listener. Each listener clears and refills
        // this list on every snapshot.
        ArrayList<String> fDateList = new ArrayList<>();
        if (listRegistration != null) {
            listRegistration.remove();
        }
        listRegistration = mFirestore.collection("Apps")
                 .document("HandBook")
                 .collection("party")
                 .whereEqualTo("uId", Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())
                 .addSnapshotListener((value,error)->{
                     if(value != null) {
                         // Date headers are recomputed for every snapshot
                         fDateList.clear();
                         List<PartyModel> models = new ArrayList<>();
                         for (QueryDocumentSnapshot documentSnapshot : value){
                             if (documentSnapshot != null) {
                                 // toObject on a QueryDocumentSnapshot always has data to map, so
                                 // no null check follows.
                                 PartyModel partyModel = documentSnapshot.toObject(PartyModel.class);
                                 partyModel.setId(documentSnapshot.getId());
                                     String formattedDate = DateAndTime.ChatByDateFormat(partyModel.getAdt());
                                     // Only the first party seen for each formatted date gets
                                     // fDate set, which marks where a date header starts. Later
                                     // parties with the same date keep fDate unset. For example,
                                     // three parties whose adt values fall on two days give two
                                     // parties with fDate and one without.
                                     if (!fDateList.contains(formattedDate)){
                                         fDateList.add(formattedDate);
                                         partyModel.setfDate(formattedDate);
                                     }
                                     models.add(partyModel);
                             }
                         }
                         // postValue hands the list to the main thread. If a newer list is posted
                         // before delivery it replaces this one, so observers may see only the
                         // latest list.
                         listMutableLiveData.postValue(models);
                     }
                 });
        return listMutableLiveData;
    }

    /** Stops both listeners, so nothing posts to the LiveData any more. */
    public void removeListeners() {
        if (profileRegistration != null) {
            profileRegistration.remove();
        }
        if (listRegistration != null) {
            listRegistration.remove();
        }
    }

    /**
     * set creates the document under the caller-chosen id, or fully overwrites it if that id
     * already exists.
     */
    public Task<Void> createParty(String partyId, Map<String, Object> party) {
        return mFirestore.collection("Apps").document("HandBook").collection("party").document(partyId).set(party);
    }

    /**
     * update changes only the given fields and fails if the document does not exist.
     */
    public Task<Void> updateParty(String partyId, Map<String, Object> party) {
        return mFirestore.collection("Apps").document("HandBook").collection("party").document(partyId).update(party);
    }

    /**
     * Firestore also reports success when the document is already absent.
     */
    public Task<Void> deleteParty(String partyId) {
        return mFirestore.collection("Apps").document("HandBook").collection("party").document(partyId).delete();
    }
}
