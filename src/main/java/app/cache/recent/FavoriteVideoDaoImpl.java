/*
 * Stores and finds favorite videos in the FavoriteVideo table through a RoomDatabase. The
 * constructor builds an insert adapter that writes all twenty columns and a delete adapter keyed
 * on dataid. addToFavorite and removeFavorite each run their adapter inside a transaction that
 * commits only when the statement completes. findFavoriteById runs a one-argument query on the
 * calling thread and maps the first row back into a FavoriteVideo, turning integer flags into
 * booleans.
 */
package app.cache.recent;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FavoriteVideoDaoImpl implements FavoriteVideoDao {
    /**
     * Also read by FavoriteVideoLiveData, which uses it to run its query and register its table
     * observer.
     */
    public final RoomDatabase database;

    /**
     * Binds one FavoriteVideo per insert call to the twenty-placeholder statement below.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes the row whose dataid equals the given video's dataid.
     */
    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public FavoriteVideoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The order of the column list fixes the placeholder numbers used in bind, so a
                // column added here needs a matching bind call at the right index. nullif stores a
                // dataid of 0 as NULL, and OR ABORT makes a constraint conflict throw.
                return "INSERT OR ABORT INTO `FavoriteVideo`(`dataid`,`id`,`categoryid`,`videourl`,`imgurl`,`imgurlthumb`,`urlSong`,`priority`,`name`,`timestamp`,`isMale`,`isLagend`,`isWrestleMania`,`isFamous`,`isFeatured`,`mediaName`,`originalName`,`time`,`mediaUploadStatus`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                FavoriteVideo entity = (FavoriteVideo) object;
                // Placeholder 1 is dataid. Each nullable string below binds SQL NULL when the
                // field is null, so null survives the round trip.
                statement.bindLong(1, entity.dataid);
                if (entity.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.id);
                }
                if (entity.categoryid == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.categoryid);
                }
                if (entity.videourl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.videourl);
                }
                if (entity.imgurl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.imgurl);
                }
                if (entity.imgurlthumb == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.imgurlthumb);
                }
                if (entity.urlSong == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.urlSong);
                }
                // Numeric fields such as priority are bound directly with bindLong and have no
                // null case.
                statement.bindLong(8, entity.priority);
                if (entity.name == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.name);
                }
                if (entity.timestamp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.timestamp);
                }
                final int maleFlag;
                // Booleans are stored as integers: true binds 1 and false binds 0. On reading, any
                // non-zero value becomes true.
                maleFlag = entity.isMale ? 1 : 0;
                statement.bindLong(11, maleFlag);
                final int legendFlag;
                legendFlag = entity.isLagend ? 1 : 0;
                statement.bindLong(12, legendFlag);
                final int wrestleManiaFlag;
                wrestleManiaFlag = entity.isWrestleMania ? 1 : 0;
                statement.bindLong(13, wrestleManiaFlag);
                final int famousFlag;
                famousFlag = entity.isFamous ? 1 : 0;
                statement.bindLong(14, famousFlag);
                final int featuredFlag;
                featuredFlag = entity.isFeatured ? 1 : 0;
                statement.bindLong(15, featuredFlag);
                if (entity.mediaName == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.mediaName);
                }
                if (entity.originalName == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.originalName);
                }
                // time and mediaUploadStatus take placeholders 18 and 19, and the favorite flag
                // closes the list at 20.
                statement.bindLong(18, entity.time);
                statement.bindLong(19, entity.mediaUploadStatus);
                final int favoriteFlag;
                favoriteFlag = entity.isFavorite ? 1 : 0;
                statement.bindLong(20, favoriteFlag);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Only dataid identifies the row, so a video whose dataid matches no stored row
                // deletes nothing and throws nothing.
                return "DELETE FROM `FavoriteVideo` WHERE `dataid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                // All fields except dataid are ignored when deleting.
                statement.bindLong(1, ((FavoriteVideo) object).dataid);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }


    public FavoriteVideo findFavoriteById(String videoId) {
        // Matches on the id column, not on dataid.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteVideo WHERE id =?", 1);
        int argIndex = 1;
        if (videoId == null) {
            // A null id binds SQL NULL. Because id = NULL is never true in SQL, a null argument
            // always returns null.
            statement.bindNull(argIndex);
        } else {
            statement.bindString(argIndex, videoId);
        }
        final Cursor cursor = this.database.query(statement);
        try {
            // Column positions are looked up by name, so a missing column throws
            // IllegalArgumentException before any row is read.
            final int cursorIndexOfDataid = cursor.getColumnIndexOrThrow("dataid");
            final int cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int cursorIndexOfCategoryid = cursor.getColumnIndexOrThrow("categoryid");
            final int cursorIndexOfVideourl = cursor.getColumnIndexOrThrow("videourl");
            final int cursorIndexOfImgurl = cursor.getColumnIndexOrThrow("imgurl");
            final int cursorIndexOfImgUrlThumb = cursor.getColumnIndexOrThrow("imgurlthumb");
            final int cursorIndexOfUrlSong = cursor.getColumnIndexOrThrow("urlSong");
            final int cursorIndexOfPriority = cursor.getColumnIndexOrThrow("priority");
            final int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final int cursorIndexOfTimestamp = cursor.getColumnIndexOrThrow("timestamp");
            final int cursorIndexOfIsMale = cursor.getColumnIndexOrThrow("isMale");
            final int cursorIndexOfIsLagend = cursor.getColumnIndexOrThrow("isLagend");
            final int cursorIndexOfIsWrestleMania = cursor.getColumnIndexOrThrow("isWrestleMania");
            final int cursorIndexOfIsFamous = cursor.getColumnIndexOrThrow("isFamous");
            final int cursorIndexOfIsFeatured = cursor.getColumnIndexOrThrow("isFeatured");
            final int cursorIndexOfMediaName = cursor.getColumnIndexOrThrow("mediaName");
            final int cursorIndexOfOriginalName = cursor.getColumnIndexOrThrow("originalName");
            final int cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
            final int cursorIndexOfMediaUploadStatus = cursor.getColumnIndexOrThrow("mediaUploadStatus");
            final int cursorIndexOfIsFavorite = cursor.getColumnIndexOrThrow("isFavorite");
            final FavoriteVideo result;
            // Only the first row is read. The query has no ORDER BY, so if several rows share an
            // id, which one comes first is not fixed.
            if (cursor.moveToFirst()) {
                result = new FavoriteVideo();
                result.dataid = cursor.getInt(cursorIndexOfDataid);
                result.id = cursor.getString(cursorIndexOfId);
                result.categoryid = cursor.getString(cursorIndexOfCategoryid);
                result.videourl = cursor.getString(cursorIndexOfVideourl);
                result.imgurl = cursor.getString(cursorIndexOfImgurl);
                result.imgurlthumb = cursor.getString(cursorIndexOfImgUrlThumb);
                result.urlSong = cursor.getString(cursorIndexOfUrlSong);
                result.priority = cursor.getLong(cursorIndexOfPriority);
                result.name = cursor.getString(cursorIndexOfName);
                result.timestamp = cursor.getString(cursorIndexOfTimestamp);
                result.isMale = cursor.getInt(cursorIndexOfIsMale) != 0;
                result.isLagend = cursor.getInt(cursorIndexOfIsLagend) != 0;
                result.isWrestleMania = cursor.getInt(cursorIndexOfIsWrestleMania) != 0;
                result.isFamous = cursor.getInt(cursorIndexOfIsFamous) != 0;
                result.isFeatured = cursor.getInt(cursorIndexOfIsFeatured) != 0;
                result.mediaName = cursor.getString(cursorIndexOfMediaName);
                result.originalName = cursor.getString(cursorIndexOfOriginalName);
                // time is read with getLong, so values outside the int range survive the round
                // trip.
                result.time = cursor.getLong(cursorIndexOfTime);
                result.mediaUploadStatus = cursor.getInt(cursorIndexOfMediaUploadStatus);
                result.isFavorite = cursor.getInt(cursorIndexOfIsFavorite) != 0;
            } else {
                // When no row matches, the result is null, so callers must check for null before
                // use.
                result = null;
            }
            return result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void addToFavorite(FavoriteVideo video) {
        this.database.beginTransaction();
        try {
            // On a constraint conflict the insert throws, setTransactionSuccessful is skipped, and
            // endTransaction rolls the insert back.
            this.insertionAdapter.insert(video);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void removeFavorite(FavoriteVideo video) {
        this.database.beginTransaction();
        try {
            // handle runs the keyed delete. If the row is missing, zero rows are affected and the
            // transaction still commits.
            this.deleteAdapter.handle(video);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
