/*
 * Firebase value listener attached by FirebaseManager.listenVideos. It logs each snapshot or error
 * at error level, then passes it unchanged to the CategoryCallback. Unlike the version listener in
 * FirebaseManager, it forwards snapshots whose value is null.
 */
package app.firebase;

import android.util.Log;

import app.events.callback.CategoryCallback;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public  class CategoryEventListener implements  ValueEventListener{
    public final CategoryCallback callback;
    public  CategoryEventListener (FirebaseManager firebaseManager, CategoryCallback callback) {
        this.callback=callback;


    }

    @Override
    public void onDataChange( DataSnapshot snapshot) {
        Log.e("Firebasemanager","on Category Change  "+snapshot.toString());
        // The log line runs before the callback, so it appears even if the callback throws.
        callback.onDataChange(snapshot);
    }

    @Override
    public void onCancelled( DatabaseError error) {
        Log.e("Firebasemanager","on Category databaseError  "+error.toString());
        callback.onCancelled(error);

    }
}
