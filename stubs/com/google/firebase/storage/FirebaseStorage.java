// Stand-in for Cloud Storage for Firebase (not served): files kept under <app files dir>/storage/.
package com.google.firebase.storage;

public class FirebaseStorage {

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
