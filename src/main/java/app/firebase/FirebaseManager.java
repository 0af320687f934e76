/*
 * Central access point to the Firebase Realtime Database, obtained through a lazily created static
 * instance. Each listen method manages one node: it first detaches the listener it attached
 * earlier, then attaches a new value listener wrapping the caller's CategoryCallback and stores it
 * for the next call. As a result, at most one listener per node is held here, and a later call
 * replaces the earlier callback. addSuperstar writes a new child under the superstar node.
 */
package app.firebase;

import android.content.Context;
import android.util.Log;

import app.events.callback.CategoryCallback;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public class FirebaseManager {

    /**
     * Shared by every getInstance caller and set on the first call only.
     */
    public static FirebaseManager instance;
    public DatabaseReference reference;
    public DatabaseReference categoryRef;
    public DatabaseReference versionRef;
    public DatabaseReference superstarRef;


    public ValueEventListener categoryListener;
    public ValueEventListener versionListener;
    public ValueEventListener superstarListener;
    public DatabaseReference videosRef;
    public ValueEventListener videosListener;


    /**
     * Sets up the node references. The listen methods replace categoryRef and versionRef with
     * fresh ones anyway, so only superstarRef relies on these values.
     */
    public FirebaseManager(Context context) {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();

        categoryRef = firebaseDatabase.getReference("Category");
        versionRef = firebaseDatabase.getReference("Version1");
        superstarRef = firebaseDatabase.getReference("AddSuperstar");


    }

    public static FirebaseManager getInstance(Context context) {
        // The first call creates the instance. Later calls return it unchanged and ignore their
        // context argument.
        if (instance == null)
            instance = new FirebaseManager(context);
        return instance;
    }


    /**
     * Subscribe Callback For Video Version
     * @param callback receives version changes and database errors
     */
    public void listenConfig(final CategoryCallback callback) {
        // Removal needs both the stored listener and its reference. Detaching it first means the
        // previous callback stops receiving versions once the new one is attached.
        if (this.versionListener != null && versionRef != null) {
            versionRef.removeEventListener(this.versionListener);
            versionRef = null;
            versionListener = null;

        }
        versionRef = FirebaseDatabase.getInstance().getReference("Version1");


        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshot) {
                // Snapshots whose value is null are dropped here, so the callback never sees an
                // empty version node. Errors are still forwarded.
                if(snapshot.getValue()!=null){
                    Log.e("Firebasemanager","on Category Change  "+snapshot.toString());
                    callback.onDataChange(snapshot);
                }

            }

            @Override
            public void onCancelled( DatabaseError error) {
                Log.e("Firebasemanager","on Category databaseError  "+error.toString());
                callback.onCancelled(error);

            }
        };
        versionRef.addValueEventListener(listener);
        // Stored so the next call to this method can detach it.
        versionListener = listener;
    }

    /**
     * Subscribe Callback For Categories
     * @param callback receives category changes and database errors
     */
    public void listenCategory(final CategoryCallback callback) {
        // Detaches the previous category listener so a repeat call does not leave two listeners
        // firing on the same node.
        if (this.categoryListener != null && categoryRef != null) {
            categoryRef.removeEventListener(this.categoryListener);
            categoryRef = null;
            categoryListener = null;
        }
        categoryRef = FirebaseDatabase.getInstance().getReference("Category");
        ValueEventListener listener = new CategoryValueListener(this, callback);
        categoryRef.addValueEventListener(listener);
        categoryListener = listener;
    }

    /**
     * Subscribe Callback For the videos of one version
     * @param node the videos node, named by the version's time
     * @param callback receives video changes and database errors
     */
    public void listenVideos(String node, final CategoryCallback callback) {
        if (this.videosListener != null && videosRef != null) {
            videosRef.removeEventListener(this.videosListener);
            videosRef = null;
            videosListener = null;
        }
        // node is used as a path relative to the database root, so any node name or path the
        // caller gives is watched.
        videosRef = FirebaseDatabase.getInstance().getReference(node);
        ValueEventListener listener = new CategoryEventListener(this, callback);
        videosRef.addValueEventListener(listener);
        videosListener = listener;
    }




    public void addSuperstar(final HashMap<String, String> superStar, final DatabaseReference.CompletionListener listener) {
        // push creates a child under the superstar node with a generated, time-ordered key, so
        // each call adds a new record instead of overwriting one. The listener is told whether the
        // write succeeded.
        superstarRef.push().setValue(superStar, listener);
    }


}
