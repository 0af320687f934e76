/*
 * Lazily builds one shared tracker on first request. Building it also calls the category
 * database's getInstance with the same context.
 */
package app.category;

import android.content.Context;

import com.pritera.freewrestlingsongs.Databse.CategoryDatabase;

import java.util.HashMap;

public class ActivityTracker {

    public static ActivityTracker instance;


    public static synchronized ActivityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityTracker(context);

        }

        return instance;
    }

    public ActivityTracker(Context context) {
        new HashMap();
        CategoryDatabase.getInstance(context);
    }


}
