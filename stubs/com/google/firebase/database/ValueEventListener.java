// Stand-in for the Firebase Realtime Database SDK (not served here): the listener of a node's value.
package com.google.firebase.database;

public interface ValueEventListener {

    /** Called on the main thread with the node's value when added and after each write that touches it. */
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
