/*
 * Implements Category table access on a RoomDatabase, using statements built once in the
 * constructor and reused by each call. Writes run inside a transaction that commits only if the
 * statement completes. The live list is handed to CategoryLiveData, which reruns its query
 * whenever the table changes. The id lookup runs on the calling thread.
 */
package app.cache.recent;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

import android.database.Cursor;

import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Shared with CategoryLiveData, which reads it to run queries and to register its table
     * observer.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Maps each Category to the four insert placeholders in column order, binding SQL NULL for
        // null strings.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif stores a catid of 0 as NULL, and OR ABORT makes a conflicting row throw
                // instead of being skipped or replaced.
                return "INSERT OR ABORT INTO `Category`(`catid`,`id`,`image`,`name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object object) {
                Category value = (Category) object;
                stmt.bindLong(1, value.catid);
                if (value.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.id);
                }
                if (value.image == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.image);
                }
                if (value.name == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.name);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // A shared statement is handed out through acquire and release, so each deleteAll call
        // reuses it.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Category";
            }
        };
    }

    public Category findCategoryById(int id) {
        // The int argument is bound with bindLong. The result is the first matching row, or null
        // when no row matches.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE id =?", 1);
        int argIndex = 1;
        statement.bindLong(argIndex, id);
        final Cursor cursor = this.database.query(statement);
        try {
            final int cursorIndexOfCatid = cursor.getColumnIndexOrThrow("catid");
            final int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int cursorIndexOfImage = cursor.getColumnIndexOrThrow("image");
            final int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final Category result;
            if (cursor.moveToFirst()) {
                result = new Category();
                result.catid = cursor.getInt(cursorIndexOfCatid);
                result.id = cursor.getString(cursorIndexOfId);
                result.image = cursor.getString(cursorIndexOfImage);
                result.name = cursor.getString(cursorIndexOfName);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData<List<Category>> getAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Category", 0);
        // The acquired query is not released here. CategoryLiveData keeps it for each rerun and
        // releases it in its finalizer.
        return new CategoryLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    @Override
    public void insert(List<Category> categories) {
        this.database.beginTransaction();
        try {
            // If one row fails, the exception skips setTransactionSuccessful, so endTransaction
            // rolls back the rows already inserted from the same list.
            this.insertionAdapter.insert(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released after endTransaction, so it goes back only once the delete
            // has been committed or rolled back.
            this.deleteAdapter.release(statement);
        }
    }
}
