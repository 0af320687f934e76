package app.firebase;

import android.util.Log;

import app.events.callback.CategoryCallback;

import c.d.c.q.p;

public  class CategoryValueListener implements p {
    public final CategoryCallback callback;
    public CategoryValueListener (FirebaseManager firebaseManager, CategoryCallback callback) {
        this.callback=callback;


    }

    @Override
    public void b(c.d.c.q.a snapshot) {
        Log.e("Firebasemanager","on Category Change  "+snapshot.toString());
        callback.onCategoryChange(snapshot);
    }

    @Override
    public void a( c.d.c.q.b_2 error) {
        Log.e("Firebasemanager","on Category databaseError  "+error.toString());

        callback.onDatabaseError(error);

    }
}
