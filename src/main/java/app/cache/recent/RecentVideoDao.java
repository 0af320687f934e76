/*
 * Stores and reads RecentVideo rows in the RecentVideo table of a Room database, mapping each of
 * the twenty entity fields to a column by hand. The constructor builds two adapters once: one for
 * INSERT and one for UPDATE keyed by dataid. Each write runs inside its own transaction. Reads
 * come in two forms. One is a single lookup by id, which queries on the calling thread and closes
 * everything before returning. The other is a LiveData list built by RecentVideoLiveData, which
 * keeps its query and re-runs it whenever the table changes. In both adapters, bind positions must
 * match the column order in their SQL strings.
 */
package app.cache.recent;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecentVideoDao implements FavoriteVideoQueryDao {
    /**
     * Read directly by RecentVideoLiveData, which runs its query on this database and registers
     * its table observer with this database's invalidation tracker.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public RecentVideoDao(RoomDatabase database) {
        this.database = database;
        // Built once and reused for every insert; Room compiles the statement from createQuery and
        // fills it through bind for each entity.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif makes a dataid of 0 stored as NULL rather than 0. With OR ABORT, a
                // constraint conflict aborts the statement and throws.
                return "INSERT OR ABORT INTO `RecentVideo`(`dataid`,`id`,`categoryid`,`videourl`,`imgurl`,`imgurlthumb`,`urlSong`,`priority`,`name`,`timestamp`,`isMale`,`isLagend`,`isWrestleMania`,`isFamous`,`isFeatured`,`mediaName`,`originalName`,`time`,`mediaUploadStatus`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object object) {
                RecentVideo value = (RecentVideo) object;
                // Position 1 is dataid, the value nullif checks; for example, dataid 0 is sent as
                // 0 and stored as NULL.
                stmt.bindLong(1, value.dataid);
                // Each nullable string column binds SQL NULL for a null field, and getString on
                // read gives null back, so null survives a round trip.
                if (value.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.id);
                }
                if (value.categoryid == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.categoryid);
                }
                if (value.videourl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.videourl);
                }
                if (value.imgurl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.imgurl);
                }
                if (value.imgurlthumb == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.imgurlthumb);
                }
                if (value.urlSong == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.urlSong);
                }
                stmt.bindLong(8, value.priority);
                if (value.name == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.name);
                }
                if (value.timestamp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.timestamp);
                }
                // Booleans are stored as 1 or 0; readers treat any nonzero value as true.
                stmt.bindLong(11, value.isMale ? 1 : 0);
                stmt.bindLong(12, value.isLagend ? 1 : 0);
                stmt.bindLong(13, value.isWrestleMania ? 1 : 0);
                stmt.bindLong(14, value.isFamous ? 1 : 0);
                stmt.bindLong(15, value.isFeatured ? 1 : 0);
                if (value.mediaName == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.mediaName);
                }
                if (value.originalName == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.originalName);
                }
                stmt.bindLong(18, value.time);
                stmt.bindLong(19, value.mediaUploadStatus);
                stmt.bindLong(20, value.isFavorite ? 1 : 0);
            }
        };
        new AtomicBoolean(false);
        // Update adapter: handle runs this statement once per entity, overwriting every column of
        // the row whose dataid matches.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object object) {
                RecentVideo value = (RecentVideo) object;
                stmt.bindLong(1, value.dataid);
                if (value.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.id);
                }
                if (value.categoryid == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.categoryid);
                }
                if (value.videourl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.videourl);
                }
                if (value.imgurl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.imgurl);
                }
                if (value.imgurlthumb == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.imgurlthumb);
                }
                if (value.urlSong == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.urlSong);
                }
                stmt.bindLong(8, value.priority);
                if (value.name == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.name);
                }
                if (value.timestamp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.timestamp);
                }
                stmt.bindLong(11, value.isMale ? 1 : 0);
                stmt.bindLong(12, value.isLagend ? 1 : 0);
                stmt.bindLong(13, value.isWrestleMania ? 1 : 0);
                stmt.bindLong(14, value.isFamous ? 1 : 0);
                stmt.bindLong(15, value.isFeatured ? 1 : 0);
                if (value.mediaName == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.mediaName);
                }
                if (value.originalName == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.originalName);
                }
                stmt.bindLong(18, value.time);
                stmt.bindLong(19, value.mediaUploadStatus);
                stmt.bindLong(20, value.isFavorite ? 1 : 0);
                // Position 21 feeds the WHERE clause, so the row is located by the entity's own
                // dataid. For example, dataid 7 rewrites all columns of row 7, including setting
                // dataid to 7 again. If no row has that dataid, nothing changes and no error is
                // raised.
                stmt.bindLong(21, value.dataid);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `RecentVideo` SET `dataid` = ?,`id` = ?,`categoryid` = ?,`videourl` = ?,`imgurl` = ?,`imgurlthumb` = ?,`urlSong` = ?,`priority` = ?,`name` = ?,`timestamp` = ?,`isMale` = ?,`isLagend` = ?,`isWrestleMania` = ?,`isFamous` = ?,`isFeatured` = ?,`mediaName` = ?,`originalName` = ?,`time` = ?,`mediaUploadStatus` = ?,`isFavorite` = ? WHERE `dataid` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<RecentVideo>> getAllRecent() {
        // No arguments are bound. The statement is handed to RecentVideoLiveData without being
        // released here, because that object re-runs it on every table change.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentVideo", 0);
        return new RecentVideoLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    @Override
    public RecentVideo getRecentVideoById(String id) {
        // When id is null, the query becomes id = NULL, which SQL never treats as true, so the
        // method returns null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentVideo WHERE id = ?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Runs synchronously on the caller's thread, unlike getAllRecent, whose query runs on the
        // query executor.
        final Cursor cursor = this.database.query(statement);
        try {
            // With no matching row the result is null. If several rows share the id, only the
            // first row returned is mapped; there is no ORDER BY, so which row comes first is not
            // fixed.
            if (!cursor.moveToFirst()) {
                return null;
            }
            final RecentVideo result = new RecentVideo();
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column,
            // so a schema without one of these columns fails here instead of silently reading
            // defaults.
            result.dataid = cursor.getInt(cursor.getColumnIndexOrThrow("dataid"));
            result.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            result.categoryid = cursor.getString(cursor.getColumnIndexOrThrow("categoryid"));
            result.videourl = cursor.getString(cursor.getColumnIndexOrThrow("videourl"));
            result.imgurl = cursor.getString(cursor.getColumnIndexOrThrow("imgurl"));
            result.imgurlthumb = cursor.getString(cursor.getColumnIndexOrThrow("imgurlthumb"));
            result.urlSong = cursor.getString(cursor.getColumnIndexOrThrow("urlSong"));
            result.priority = cursor.getLong(cursor.getColumnIndexOrThrow("priority"));
            result.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            result.timestamp = cursor.getString(cursor.getColumnIndexOrThrow("timestamp"));
            result.isMale = cursor.getInt(cursor.getColumnIndexOrThrow("isMale")) != 0;
            result.isLagend = cursor.getInt(cursor.getColumnIndexOrThrow("isLagend")) != 0;
            result.isWrestleMania = cursor.getInt(cursor.getColumnIndexOrThrow("isWrestleMania")) != 0;
            result.isFamous = cursor.getInt(cursor.getColumnIndexOrThrow("isFamous")) != 0;
            result.isFeatured = cursor.getInt(cursor.getColumnIndexOrThrow("isFeatured")) != 0;
            result.mediaName = cursor.getString(cursor.getColumnIndexOrThrow("mediaName"));
            result.originalName = cursor.getString(cursor.getColumnIndexOrThrow("originalName"));
            result.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
            result.mediaUploadStatus = cursor.getInt(cursor.getColumnIndexOrThrow("mediaUploadStatus"));
            result.isFavorite = cursor.getInt(cursor.getColumnIndexOrThrow("isFavorite")) != 0;
            return result;
        } finally {
            // Runs on every path, including an early null return or a mapping exception. It closes
            // the cursor and gives the statement back to Room's pool, and the statement must not
            // be used after release.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertRecentVideo(RecentVideo video) {
        // If insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
        // skipped and endTransaction rolls the transaction back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(video);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateRecentVideo(RecentVideo video) {
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed; it is discarded here, so a caller cannot
            // tell an update that matched no row from one that did.
            this.updateAdapter.handle(video);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
