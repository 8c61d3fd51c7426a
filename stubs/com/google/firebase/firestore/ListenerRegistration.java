// Stand-in for Cloud Firestore's ListenerRegistration (not served): stops one snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {

    /** No event reaches the listener after this, not even one already on its way. */
    void remove();
}
