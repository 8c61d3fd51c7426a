/*
 * Wraps Firestore access to user documents under Apps/HandBook/users, together with the Firebase
 * Auth session. The signed-in user is read once in the constructor. Every write therefore targets
 * the uid of whoever was signed in when this repository was built, and signOutUser does not change
 * that. The two read methods each create a fresh LiveData and attach a snapshot listener that is
 * never removed, so each call adds another live listener.
 */
package com.mivitra.handbook.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivitra.handbook.Model.UserProfileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserProfileRepository {

    private final FirebaseAuth firebaseAuth;
    private final FirebaseFirestore firebaseFirestore;
    private final CollectionReference userProfilesCollection;
    /**
     * Snapshot of the current user taken at construction. The write methods dereference it, so
     * they need a user to have been signed in when the repository was created.
     */
    private final FirebaseUser firebaseUser;

    public UserProfileRepository() {
        this.firebaseAuth = FirebaseAuth.getInstance();
        this.firebaseFirestore = FirebaseFirestore.getInstance();
        this.firebaseUser = firebaseAuth.getCurrentUser();
        this.userProfilesCollection = firebaseFirestore.collection("Apps")
                .document("HandBook")
                .collection("users");
    }

    public LiveData<UserProfileModel> getUserProfileMutableLiveData(String uId) {
        MutableLiveData<UserProfileModel> mutableLiveData = new MutableLiveData<>();
        // Reference to the document
        DocumentReference documentReference = userProfilesCollection.document(uId);
        // Listen for real-time updates
        documentReference.addSnapshotListener((snapshot, error) -> {
            // A snapshot for a missing document is non-null, but its toObject returns null. A
            // missing profile and a listener error therefore both publish null.
            if (snapshot != null) {
                UserProfileModel userProfile = snapshot.toObject(UserProfileModel.class);
                // setValue must run on the main thread, which is where Firestore delivers listener
                // callbacks by default.
                mutableLiveData.setValue(userProfile);
            } else {
                mutableLiveData.setValue(null);
            }
        });
        return mutableLiveData;
    }

    /**
     * Only category is filtered on the server. The working-level match happens in the loop below
     * against the seven arguments. A null argument matches nothing, because equals(null) is false.
     */
    public LiveData<List<UserProfileModel>> getUserListMutableLiveData(String category, String workingLevel1, String workingLevel2, String workingLevel3, String workingLevel4, String workingLevel5, String workingLevel6, String workingLevel7) {
        MutableLiveData<List<UserProfileModel>> mutableLiveData = new MutableLiveData<>();
        userProfilesCollection
                .whereEqualTo("category", category)
                .addSnapshotListener((snapshot, error) -> {
                    if (snapshot == null) {
                        return;
                    }
                    List<UserProfileModel> userProfiles = new ArrayList<>();
                    for (DocumentSnapshot document : snapshot) {
                        UserProfileModel userProfile = document.toObject(UserProfileModel.class);
                        // A profile is kept only if the mapped model already has a non-null id
                        // before that id is overwritten with the document key. A user must also be
                        // cached. The signed-in user's own profile is excluded next.
                        if (userProfile != null && userProfile.getId() != null && firebaseUser != null && firebaseUser.getUid() != null) {
                            userProfile.setId(document.getId());
                            // A document without a working level matches no level and is skipped.
                            if (!userProfile.getId().equals(firebaseUser.getUid()) && userProfile.getWorkingLevel() != null) {
                                // Only the stored value is trimmed, not the arguments. For
                                // example, a stored " Manager " matches an argument "Manager", but
                                // a stored "Manager" does not match " Manager".
                                String workingLevel = userProfile.getWorkingLevel().trim();
                                // Check if workingLevel matches any of the given levels
                                if (workingLevel.equals(workingLevel1) ||
                                        workingLevel.equals(workingLevel2) ||
                                        workingLevel.equals(workingLevel3) ||
                                        workingLevel.equals(workingLevel4) ||
                                        workingLevel.equals(workingLevel5) ||
                                        workingLevel.equals(workingLevel6) ||
                                        workingLevel.equals(workingLevel7)) {
                                    userProfiles.add(userProfile);
                                }
                            }
                        }
                    }
                    // Published even when nothing matched, so observers get an empty list rather
                    // than no update.
                    mutableLiveData.setValue(userProfiles);
                });
        return mutableLiveData;
    }
    /**
     * set writes the whole document under the cached uid and replaces any existing fields.
     */
    public Task<Void> addUser(Map<String, Object> userMap) {
        return firebaseFirestore.collection("Apps")
                .document("HandBook")
                .collection("users")
                .document(firebaseUser.getUid())
                .set(userMap);
    }
    /**
     * update fails if the document does not exist yet. The string form treats dots in fieldName as
     * a path to a nested field.
     */
    public Task<Void> updateUser(String fieldName, String fieldValue) {
        return firebaseFirestore.collection("Apps")
                .document("HandBook")
                .collection("users")
                .document(firebaseUser.getUid())
                .update(fieldName, fieldValue);
    }
    public Task<Void> updateUserMultiField(Map<String, Object> fields) {
        return firebaseFirestore.collection("Apps")
                .document("HandBook")
                .collection("users")
                .document(firebaseUser.getUid())
                .update(fields);
    }

    /**
     * Removes only the Firestore profile. The Auth account is left in place.
     */
    public Task<Void> deleteUser() {
        return firebaseFirestore.collection("Apps")
                .document("HandBook")
                .collection("users")
                .document(firebaseUser.getUid())
                .delete();
    }

    /**
     * Ends the Auth session. The firebaseUser field still holds the old user, so later writes on
     * this instance still target that uid.
     */
    public void signOutUser() {
        firebaseAuth.signOut();
    }

}
