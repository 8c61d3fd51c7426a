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

    /**
     * Replaces profileData with the repository's LiveData. Observers of an earlier returned
     * instance do not see the new one.
     */
    public LiveData<UserProfileModel> getUserProfileLiveData(String uid) {

        profileData = userProfileRepository.getUserProfileMutableLiveData(uid);

        return profileData;
    }

    /**
     * The four field/value pairs are passed to the repository in the order given.
     */
    public LiveData<List<UserProfileModel>> getUserListMutableLiveData(String field1, String value1, String field2, String value2, String field3, String value3, String field4, String value4) {

        userList = userProfileRepository.getUserListMutableLiveData(field1, value1, field2, value2,field3, value3, field4, value4);

        return userList;
    }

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

    public void signOutUser(){
        userProfileRepository.signOutUser();
    }

}
