/*
 * Forwards party data from PartyRepository into its own LiveData, where fixed observers copy the
 * repository's profile and list values into mutableLiveData and listMutableLiveData. Writes go
 * straight to the repository, and their Tasks are returned for the caller to listen on.
 */
package com.mivitra.handbook.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.Model.PartyModel;
import com.mivitra.handbook.repository.PartyRepository;

import java.util.List;
import java.util.Map;

public class PartyViewModel extends ViewModel {
    private final MutableLiveData<List<PartyModel>> listMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<PartyModel> mutableLiveData = new MutableLiveData<>();
    /**
     * Held as fields because a fresh lambda on each call would register one more observer every
     * time.
     */
    private final Observer<PartyModel> profileObserver = mutableLiveData::setValue;
    private final Observer<List<PartyModel>> listObserver = listMutableLiveData::setValue;
    private final PartyRepository repository = new PartyRepository();
    private final FirebaseFirestore mFirestore = FirebaseFirestore.getInstance();
    private final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

    public PartyViewModel() {
    }

    /**
     * Every call observes the repository's one LiveData with the same observer, which LiveData adds
     * only once. The repository follows only the last partyId.
     */
    public MutableLiveData<PartyModel> getPartyProfile(String partyId){
        LiveData<PartyModel> partyModelLiveData = repository.getProfileLiveData(partyId);
        // observeForever must be called on the main thread.
        partyModelLiveData.observeForever(profileObserver);

        return mutableLiveData;

    }

    /**
     * Same pattern as getPartyProfile: repeated calls keep one observer feeding
     * listMutableLiveData.
     */
    public MutableLiveData<List<PartyModel>> getPartyListLiveData(){
        LiveData<List<PartyModel>> modelLiveData = repository.getPartyListLiveData();
        modelLiveData.observeForever(listObserver);

        return listMutableLiveData;
    }

    /** Releases the repository's listeners, and with them its LiveData and the observers above. */
    @Override
    protected void onCleared() {
        repository.removeListeners();
    }

    public Task<Void> createParty(String partyId, Map<String,Object> map){
        // Passes the write through; the returned Task reports whether the repository write
        // succeeded.
        return repository.createParty(partyId,map);
    }
    public Task<Void> updateParty(String partyId, Map<String,Object> map){
        return repository.updateParty(partyId,map);
    }
    public Task<Void> deleteParty(String partyId){
        // Returns the repository's delete Task unchanged.
        return repository.deleteParty(partyId);
    }

    /**
     * This is the same object getPartyListLiveData returns, but fetching it here starts no
     * observation, so it stays empty until that method has run.
     */
    public MutableLiveData<List<PartyModel>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    /**
     * Likewise, it only gets a value after getPartyProfile has been called.
     */
    public MutableLiveData<PartyModel> getMutableLiveData() {
        return mutableLiveData;
    }
}
