/*
 * Runs a one-time Firestore query on the HandBook chats collection for documents whose given field
 * equals the given id, and hands the raw result to the caller's completion listener.
 */
package com.mivitra.handbook.repository;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

public class PartyChatRepository {

    private FirebaseFirestore db;

    public PartyChatRepository() {
        db = FirebaseFirestore.getInstance();
    }
    public void getPartyChatListData(String field,String pId,OnCompleteListener<QuerySnapshot> onCompleteListener) {
        db.collection("Apps")
                .document("HandBook")
                .collection("chats")
                .whereEqualTo(field,pId)
                .get()
                .addOnCompleteListener(onCompleteListener);
    }

}
