/*
 * Wraps the Category query as a live list that recomputes on the executor it is given. Its first
 * compute registers a CategoryTableObserver for the Category table. Each later change to that
 * table calls invalidate, which runs compute again and publishes a fresh list.
 */
package app.cache.recent;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CategoryLiveData extends ComputableLiveData {

    /**
     * Reused for every recomputation, so it is released only in finalize.
     */
    public final RoomSQLiteQuery statement;

    public final CategoryDaoImpl daoImpl;

    public InvalidationTracker.Observer observer;

    public CategoryLiveData(CategoryDaoImpl db,
                              Executor executor,
                              RoomSQLiteQuery statement) {
        super(executor);
        this.daoImpl = db;
        this.statement = statement;

    }

    @Override
    public Object compute() {
        // register once so changes to the table trigger a reload
        if (observer == null) {
            observer = new CategoryTableObserver(this, "Category");
            daoImpl.database.getInvalidationTracker().addObserver(observer);
        }

        // Each run rereads the whole table with the same query.
        final Cursor cursor = this.daoImpl.database.query(this.statement);
        try {
            final int cursorIndexOfCatid = cursor.getColumnIndexOrThrow("catid");
            final int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int cursorIndexOfImage = cursor.getColumnIndexOrThrow("image");
            final int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            // Sized from the row count. An empty table yields an empty list, never null.
            final List<Category> result = new ArrayList<Category>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Category item;
                item = new Category();
                item.catid = cursor.getInt(cursorIndexOfCatid);
                item.id = cursor.getString(cursorIndexOfId);
                item.image = cursor.getString(cursorIndexOfImage);
                item.name = cursor.getString(cursorIndexOfName);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the pooled query once this object is garbage collected.
        statement.release();
    }
}
