/*
 * Passes user profile reads and writes through to UserProfileRepository. Each read method replaces
 * its field with the LiveData the repository returns, so the empty LiveData made in the
 * constructor is held only until the first call, and callers should observe what each call
 * returns.
 */
package com.mivitra.handbook.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.mivitra.handbook.Model.UserProfileModel;
import com.mivitra.handbook.repository.UserProfileRepository;

import java.util.List;
import java.util.Map;

public class UserProfileViewModel extends ViewModel {
    private LiveData<UserProfileModel> profileData;
    private LiveData<List<UserProfileModel>> userList;
    private UserProfileRepository userProfileRepository;

    public UserProfileViewModel() {
        userProfileRepository = new UserProfileRepository();
        profileData = new MutableLiveData<>();
        userList = new MutableLiveData<>();
    }

    public LiveData<UserProfileModel> getUserProfileLiveData(String uid) {

        // Each call stores whatever the repository returns for this uid and replaces the previous
        // reference.
        profileData = userProfileRepository.getUserProfileMutableLiveData(uid);

        return profileData;
    }

    /**
     * The category and the seven working levels are passed to the repository in the order given.
     */
    public LiveData<List<UserProfileModel>> getUserListMutableLiveData(String category, String workingLevel1, String workingLevel2, String workingLevel3, String workingLevel4, String workingLevel5, String workingLevel6, String workingLevel7) {

        userList = userProfileRepository.getUserListMutableLiveData(category, workingLevel1, workingLevel2,workingLevel3, workingLevel4, workingLevel5, workingLevel6, workingLevel7);

        return userList;
    }

    /**
     * Write methods return the repository's Tasks unchanged; no uid is passed, so which user they
     * change is not chosen in this class.
     */
    public Task<Void> addUser(Map<String, Object> profileDataMap) {
        return userProfileRepository.addUser(profileDataMap);
    }

    public Task<Void> updateUser(String field, String value) {
        return userProfileRepository.updateUser(field, value);
    }

    public Task<Void> updateUserMultiField(Map<String, Object> map) {
        return userProfileRepository.updateUserMultiField(map);
    }

    public Task<Void> deleteUser(){
        return userProfileRepository.deleteUser();
    }

    /**
     * Sign-out is passed to the repository as it is and returns nothing to observe.
     */
    public void signOutUser(){
        userProfileRepository.signOutUser();
    }

}
