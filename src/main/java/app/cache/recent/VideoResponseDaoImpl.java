/*
 * Deletes all VideoResponse rows through one shared statement, run inside a transaction.
 */
package app.cache.recent;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoResponseDaoImpl implements VideoResponseDao {
    public final RoomDatabase database;

    public final SharedSQLiteStatement deleteStatement;

    public VideoResponseDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // A shared statement that deleteAll reuses through acquire and release.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM VideoResponse";
            }
        };
    }


    @Override
    public void deleteAll() {
        final SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            // The delete commits only if this line returns; on an exception, endTransaction rolls
            // it back.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement goes back only after the transaction ends, so the next deleteAll can
            // reuse it.
            this.deleteStatement.release(statement);
        }
    }
}
