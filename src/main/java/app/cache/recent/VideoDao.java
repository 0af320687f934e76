/*
 * Keeps a local SQLite cache of Video rows through Room and maps each row to and from a Video
 * object, field by field. The constructor prepares three reusable write helpers: an insert
 * adapter, an update-by-dataid adapter and a shared delete-all statement. The public write methods
 * wrap them in a transaction. The list queries return LiveData built on ComputableLiveData. The
 * first time each one computes, it registers an invalidation observer and then re-reads the table
 * on Room's query executor. getVideoById instead runs one query on the caller's thread and returns
 * a single object or null.
 */
package app.cache.recent;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style data access object for the Video table. getVideoById, insert and deleteAll override
 * declarations from CategoryQueryDao. The filtered and full LiveData queries are additional public
 * methods.
 */
public final class VideoDao implements CategoryQueryDao{

    /**
     * Database every statement here runs against. It supplies the transaction calls, the query
     * executor for LiveData work and the invalidation tracker.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by insert(List). It compiles the INSERT text from
     * createQuery and fills the parameters through bind for each Video.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Built once in the constructor and used by update(Video). It matches the target row by the
     * dataid the Video already holds.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Compiled DELETE statement shared across deleteAll calls. Each call must acquire it and then
     * hand it back with release.
     */
    public final SharedSQLiteStatement deleteAllStatement;


    /**
     * The database must be open before these adapters run, because each adapter compiles its SQL
     * against it. The constructor itself only stores the SQL text and the bind logic.
     */
    public VideoDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database){
            // Fills the 20 placeholders of the INSERT in column order. Position n here must match
            // the nth column named in createQuery, or values land in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // The adapter passes entities as Object, so any value that is not a Video fails
                // here with ClassCastException before anything is bound.
                Video videoEntity = (Video) value;
                // dataid goes to the nullif(?, 0) slot. For example, 0 is stored as NULL and 42 is
                // stored as 42.
                stmt.bindLong(1, (long) videoEntity.dataid);
                // Each nullable String is bound as SQL NULL when null, and never as the text
                // "null". The same pattern repeats for every String column below.
                if (videoEntity.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, videoEntity.id);
                }
                if (videoEntity.categoryid == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, videoEntity.categoryid);
                }
                if (videoEntity.videourl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, videoEntity.videourl);
                }
                if (videoEntity.imgurl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, videoEntity.imgurl);
                }
                if (videoEntity.imgurlthumb == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, videoEntity.imgurlthumb);
                }
                if (videoEntity.urlSong == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, videoEntity.urlSong);
                }
                // priority and time are bound as 64-bit integers directly, so they need no null
                // branch.
                stmt.bindLong(8, videoEntity.priority);
                if (videoEntity.name == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, videoEntity.name);
                }
                if (videoEntity.timestamp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, videoEntity.timestamp);
                }
                // The five flags, and isFavorite at position 20, are stored as 1 for true and 0
                // for false. The read paths turn any nonzero value back into true.
                stmt.bindLong(11, videoEntity.isMale ? 1 : 0);
                stmt.bindLong(12, videoEntity.isLagend ? 1 : 0);
                stmt.bindLong(13, videoEntity.isWrestleMania ? 1 : 0);
                stmt.bindLong(14, videoEntity.isFamous ? 1 : 0);
                stmt.bindLong(15, videoEntity.isFeatured ? 1 : 0);
                if (videoEntity.mediaName == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, videoEntity.mediaName);
                }
                if (videoEntity.originalName == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, videoEntity.originalName);
                }
                // time is stored as a long and read back with getLong, so the full 64-bit value
                // survives the round trip.
                stmt.bindLong(18, videoEntity.time);
                // mediaUploadStatus is widened to long for binding and read back with getInt. A
                // stored value outside the int range would be truncated on read.
                stmt.bindLong(19, (long) videoEntity.mediaUploadStatus);
                stmt.bindLong(20, videoEntity.isFavorite ? 1 : 0);
            }

            // SQL for the insert adapter. OR ABORT makes a constraint conflict, such as a
            // duplicate key, fail the statement with an exception instead of replacing or skipping
            // the row.
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a dataid of 0 into NULL. An unsaved Video with dataid 0
                // therefore gets no explicit key, and if dataid is the INTEGER PRIMARY KEY, SQLite
                // assigns one. The other 19 values are inserted unchanged.
                return "INSERT OR ABORT INTO `Video`(`dataid`,`id`,`categoryid`,`videourl`,`imgurl`,`imgurlthumb`,`urlSong`,`priority`,`name`,`timestamp`,`isMale`,`isLagend`,`isWrestleMania`,`isFamous`,`isFeatured`,`mediaName`,`originalName`,`time`,`mediaUploadStatus`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The flag is created but never stored.
        new AtomicBoolean(false);


        // Update adapter. Its statement carries 21 parameters: the 20 column values followed by
        // the dataid that the WHERE clause matches on.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public String createQuery() {
                // Every column is rewritten, including dataid itself, for the row whose dataid
                // equals parameter 21. If no row has that dataid, nothing changes and no error is
                // raised. OR ABORT makes a conflicting write throw.
                return "UPDATE OR ABORT `Video` SET `dataid` = ?,`id` = ?,`categoryid` = ?,`videourl` = ?,`imgurl` = ?,`imgurlthumb` = ?,`urlSong` = ?,`priority` = ?,`name` = ?,`timestamp` = ?,`isMale` = ?,`isLagend` = ?,`isWrestleMania` = ?,`isFamous` = ?,`isFeatured` = ?,`mediaName` = ?,`originalName` = ?,`time` = ?,`mediaUploadStatus` = ?,`isFavorite` = ? WHERE `dataid` = ?";
            }

            // Binds positions 1 to 20 exactly as the insert adapter does, except dataid is bound
            // raw with no nullif. It then binds dataid again at position 21 for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
                Video video = (Video) o;
                // Binding the same dataid into the SET clause and the WHERE clause keeps the key
                // unchanged. For example, dataid 7 yields SET dataid = 7 ... WHERE dataid = 7.
                supportSQLiteStatement.bindLong(1, (long) video.dataid);

                String id = video.id;
                if (null == id) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, id);
                }
                String categoryId = video.categoryid;
                if (null == categoryId) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, categoryId);
                }

                String videoUrl = video.videourl;
                if (null == videoUrl) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, videoUrl);
                }

                String imgUrl = video.imgurl;
                if (null == imgUrl) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, imgUrl);
                }

                String imgUrlThumb = video.imgurlthumb;
                if (null == imgUrlThumb) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, imgUrlThumb);
                }

                String urlSong = video.urlSong;
                if (null == urlSong) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, urlSong);
                }

                // priority is bound as a plain long here, matching the insert path.
                supportSQLiteStatement.bindLong(8, video.priority);
                String name = video.name;
                if (null == name) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, name);
                }

                String timestamp = video.timestamp;
                if (null == timestamp) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, timestamp);
                }

                supportSQLiteStatement.bindLong(11, video.isMale ? 1 : 0);
                supportSQLiteStatement.bindLong(12, video.isLagend ? 1 : 0);
                supportSQLiteStatement.bindLong(13, video.isWrestleMania ? 1 : 0);
                supportSQLiteStatement.bindLong(14, video.isFamous ? 1 : 0);
                supportSQLiteStatement.bindLong(15, video.isFeatured ? 1 : 0);

                String mediaName = video.mediaName;
                if (null == mediaName) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, mediaName);
                }

                String originalName = video.originalName;
                if (null == originalName) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, originalName);
                }

                supportSQLiteStatement.bindLong(18, video.time);

                // mediaUploadStatus is passed to bindLong without a cast; the int widens to long
                // automatically.
                supportSQLiteStatement.bindLong(19, video.mediaUploadStatus);
                supportSQLiteStatement.bindLong(20, video.isFavorite ? 1 : 0);
                // Position 21 is the WHERE dataid = ? parameter. Leaving it out would leave that
                // placeholder unbound, so the WHERE clause would not match the intended row.
                supportSQLiteStatement.bindLong(21, (long) video.dataid);
            }
        };


        // SharedSQLiteStatement compiles "DELETE FROM Video" once. It hands out the compiled
        // statement through acquire and takes it back through release.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Video";
            }
        };
    }


    /**
     * Returns LiveData of the rows whose isMale column equals the given flag. The query runs on
     * the database query executor when the LiveData becomes active, not during this call.
     */
    @SuppressWarnings("unchecked")
    public LiveData<List<Video>> getMaleVideos(boolean value) {
        // Takes a pooled query object sized for one argument. It stays in use for the life of the
        // LiveData, because compute may run it many times.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE isMale =?", 1);
        // The flag is bound as 1 or 0 to match how both adapters store booleans. true selects rows
        // stored as 1, and false selects rows stored as 0.
        statement.bindLong(1, value ? 1 : 0);
        // ComputableLiveData calls compute on the supplied executor and publishes each resulting
        // list to the LiveData returned below.
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.getQueryExecutor()) {

            // Remains null until the first compute. After that it holds the single observer
            // registered for this LiveData.
            public InvalidationTracker.Observer observer;

            // Returns the pooled query object once this computable is garbage-collected. The
            // statement cannot be released after a single compute, because later recomputations
            // reuse it.
            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> compute() {
                // The null check registers the observer only on the first compute. Without it,
                // every recomputation would add another observer to the invalidation tracker.
                if (null == observer) {
                    // The observer is built from this computable and the "Video" table name, then
                    // registered with the database's invalidation tracker.
                    this.observer = new HistoryTableObserver(this, "Video");
                    database.getInvalidationTracker().addObserver(observer);
                }

                // Runs the bound query on the executor thread and returns a cursor over every
                // matching row.
                Cursor cursor = database.query(statement);
                ArrayList arrayList = null;

                // The cursor must be closed even when a column lookup or a read throws, which is
                // why the work sits inside try/finally.
                try {
                    // Column positions are resolved once, before the loop, rather than for every
                    // row. getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing, and that exception propagates out of compute.
                    int dataidIndex = cursor.getColumnIndexOrThrow("dataid");
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int categoryidIndex = cursor.getColumnIndexOrThrow("categoryid");
                    int videoUrlIndex = cursor.getColumnIndexOrThrow("videourl");
                    int imgUrlIndex = cursor.getColumnIndexOrThrow("imgurl");
                    int imgUrlThumbIndex = cursor.getColumnIndexOrThrow("imgurlthumb");
                    int urlSongIndex = cursor.getColumnIndexOrThrow("urlSong");
                    int priorityIndex = cursor.getColumnIndexOrThrow("priority");
                    int nameIndex = cursor.getColumnIndexOrThrow("name");
                    int timeStampIndex = cursor.getColumnIndexOrThrow("timestamp");
                    int isMaleIndex = cursor.getColumnIndexOrThrow("isMale");
                    int isLagendIndex = cursor.getColumnIndexOrThrow("isLagend");
                    int isWrestleManiaIndex = cursor.getColumnIndexOrThrow("isWrestleMania");
                    int isFamousIndex = cursor.getColumnIndexOrThrow("isFamous");
                    int isFeaturedIndex = cursor.getColumnIndexOrThrow("isFeatured");
                    int mediaNameIndex = cursor.getColumnIndexOrThrow("mediaName");
                    int originalName = cursor.getColumnIndexOrThrow("originalName");
                    int timeindex = cursor.getColumnIndexOrThrow("time");
                    int mediaUploadStatusIndex = cursor.getColumnIndexOrThrow("mediaUploadStatus");
                    int isFavoriteIndex = cursor.getColumnIndexOrThrow("isFavorite");
                    // The list is presized to the cursor's row count. With no matching rows the
                    // loop never runs, and an empty list, not null, is published.
                    arrayList = new ArrayList(cursor.getCount());

                    // One Video is built per row, in cursor order. The SELECT has no ORDER BY, so
                    // the list order is whatever SQLite returns.
                    while (cursor.moveToNext()) {
                        Video table = new Video();
                        // dataid is read with getInt, so the key is held as an int on the Video
                        // even though it is bound with bindLong.
                        table.dataid = cursor.getInt(dataidIndex);
                        // getString returns null for a NULL column, so the nullable String fields
                        // come back exactly as they were stored.
                        table.id = cursor.getString(idIndex);
                        table.categoryid = cursor.getString(categoryidIndex);
                        table.videourl = cursor.getString(videoUrlIndex);
                        table.imgurl = cursor.getString(imgUrlIndex);
                        table.imgurlthumb = cursor.getString(imgUrlThumbIndex);
                        table.urlSong = cursor.getString(urlSongIndex);
                        table.priority = cursor.getLong(priorityIndex);
                        table.name = cursor.getString(nameIndex);
                        table.timestamp = cursor.getString(timeStampIndex);
                        // Booleans are decoded as nonzero means true. The 1 and 0 written by the
                        // adapters read back as true and false.
                        table.isMale = cursor.getInt(isMaleIndex) != 0;
                        table.isLagend = cursor.getInt(isLagendIndex) != 0;
                        table.isWrestleMania = cursor.getInt(isWrestleManiaIndex) !=0;
                        table.isFamous = cursor.getInt(isFamousIndex) != 0;
                        table.isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                        table.mediaName = cursor.getString(mediaNameIndex);
                        table.originalName = cursor.getString(originalName);
                        table.time = cursor.getLong(timeindex);
                        table.mediaUploadStatus = cursor.getInt(mediaUploadStatusIndex);
                        table.isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        arrayList.add(table);
                    }
                } finally {
                    // Closing the cursor here frees it after every compute. The statement itself
                    // is kept for the next run.
                    cursor.close();
                }
                // Returns a fresh list on each compute, so consumers never share one mutable list
                // between updates.
                return arrayList;
            }
        };
        return computableLiveData.getLiveData();
    }


    /**
     * Same pipeline as getMaleVideos, but filtered on the isLagend column. For example, true
     * matches rows stored as 1.
     */
    @SuppressWarnings("unchecked")
    public LiveData<List<Video>> getLagendVideos(boolean value) {
        // One-argument pooled query, released only when the computable is finalized.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE isLagend =?", 1);
        statement.bindLong(1, value ? 1 : 0);
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.getQueryExecutor()) {

            public InvalidationTracker.Observer observer;

            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> compute() {
                if (null == observer) {
                    // The observer type differs from the other queries, but registration follows
                    // the same rule: once, on the first compute.
                    this.observer = new CountTableObserver(this, "Video");
                    database.getInvalidationTracker().addObserver(observer);
                }

                Cursor cursor = database.query(statement);
                ArrayList arrayList = null;

                try {
                    int dataidIndex = cursor.getColumnIndexOrThrow("dataid");
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int categoryidIndex = cursor.getColumnIndexOrThrow("categoryid");
                    int videoUrlIndex = cursor.getColumnIndexOrThrow("videourl");
                    int imgUrlIndex = cursor.getColumnIndexOrThrow("imgurl");
                    int imgUrlThumbIndex = cursor.getColumnIndexOrThrow("imgurlthumb");
                    int urlSongIndex = cursor.getColumnIndexOrThrow("urlSong");
                    int priorityIndex = cursor.getColumnIndexOrThrow("priority");
                    int nameIndex = cursor.getColumnIndexOrThrow("name");
                    int timeStampIndex = cursor.getColumnIndexOrThrow("timestamp");
                    int isMaleIndex = cursor.getColumnIndexOrThrow("isMale");
                    int isLagendIndex = cursor.getColumnIndexOrThrow("isLagend");
                    int isWrestleManiaIndex = cursor.getColumnIndexOrThrow("isWrestleMania");
                    int isFamousIndex = cursor.getColumnIndexOrThrow("isFamous");
                    int isFeaturedIndex = cursor.getColumnIndexOrThrow("isFeatured");
                    int mediaNameIndex = cursor.getColumnIndexOrThrow("mediaName");
                    int originalName = cursor.getColumnIndexOrThrow("originalName");
                    int timeindex = cursor.getColumnIndexOrThrow("time");
                    int mediaUploadStatusIndex = cursor.getColumnIndexOrThrow("mediaUploadStatus");
                    int isFavoriteIndex = cursor.getColumnIndexOrThrow("isFavorite");
                    arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Video table = new Video();
                        table.dataid = cursor.getInt(dataidIndex);
                        table.id = cursor.getString(idIndex);
                        table.categoryid = cursor.getString(categoryidIndex);
                        table.videourl = cursor.getString(videoUrlIndex);
                        table.imgurl = cursor.getString(imgUrlIndex);
                        table.imgurlthumb = cursor.getString(imgUrlThumbIndex);
                        table.urlSong = cursor.getString(urlSongIndex);
                        table.priority = cursor.getLong(priorityIndex);
                        table.name = cursor.getString(nameIndex);
                        table.timestamp = cursor.getString(timeStampIndex);
                        table.isMale = cursor.getInt(isMaleIndex) != 0;
                        table.isLagend = cursor.getInt(isLagendIndex) != 0;
                        table.isWrestleMania = cursor.getInt(isWrestleManiaIndex) !=0;
                        table.isFamous = cursor.getInt(isFamousIndex) != 0;
                        table.isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                        table.mediaName = cursor.getString(mediaNameIndex);
                        table.originalName = cursor.getString(originalName);
                        table.time = cursor.getLong(timeindex);
                        table.mediaUploadStatus = cursor.getInt(mediaUploadStatusIndex);
                        table.isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        arrayList.add(table);
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        };

        return computableLiveData.getLiveData();
    }


    /**
     * LiveData of every row whose categoryid equals the given text. Mapping and lifecycle are the
     * same as the boolean queries above.
     */
    @SuppressWarnings("unchecked")
    public LiveData<List<Video>> getVideosByCategory(String str) {
        // SQLite matches column names case-insensitively, so the categoryId written here resolves
        // to the categoryid column.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE categoryId =?", 1);

        // A null argument is bound as SQL NULL. Because categoryId = NULL is never true in SQL, a
        // null category always produces an empty list.
        if (null == str) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.getQueryExecutor()) {

            public InvalidationTracker.Observer observer;

            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> compute() {
                if (null == observer) {
                    // Registers the observer once, on the first compute, as in the other LiveData
                    // queries.
                    this.observer = new PlaylistTableObserver(this, "Video");
                    database.getInvalidationTracker().addObserver(observer);
                }

                Cursor cursor = database.query(statement);
                ArrayList arrayList = null;

                try {
                    int dataidIndex = cursor.getColumnIndexOrThrow("dataid");
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int categoryidIndex = cursor.getColumnIndexOrThrow("categoryid");
                    int videoUrlIndex = cursor.getColumnIndexOrThrow("videourl");
                    int imgUrlIndex = cursor.getColumnIndexOrThrow("imgurl");
                    int imgUrlThumbIndex = cursor.getColumnIndexOrThrow("imgurlthumb");
                    int urlSongIndex = cursor.getColumnIndexOrThrow("urlSong");
                    int priorityIndex = cursor.getColumnIndexOrThrow("priority");
                    int nameIndex = cursor.getColumnIndexOrThrow("name");
                    int timeStampIndex = cursor.getColumnIndexOrThrow("timestamp");
                    int isMaleIndex = cursor.getColumnIndexOrThrow("isMale");
                    int isLagendIndex = cursor.getColumnIndexOrThrow("isLagend");
                    int isWrestleManiaIndex = cursor.getColumnIndexOrThrow("isWrestleMania");
                    int isFamousIndex = cursor.getColumnIndexOrThrow("isFamous");
                    int isFeaturedIndex = cursor.getColumnIndexOrThrow("isFeatured");
                    int mediaNameIndex = cursor.getColumnIndexOrThrow("mediaName");
                    int originalName = cursor.getColumnIndexOrThrow("originalName");
                    int timeindex = cursor.getColumnIndexOrThrow("time");
                    int mediaUploadStatusIndex = cursor.getColumnIndexOrThrow("mediaUploadStatus");
                    int isFavoriteIndex = cursor.getColumnIndexOrThrow("isFavorite");
                    arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Video table = new Video();
                        table.dataid = cursor.getInt(dataidIndex);
                        table.id = cursor.getString(idIndex);
                        table.categoryid = cursor.getString(categoryidIndex);
                        table.videourl = cursor.getString(videoUrlIndex);
                        table.imgurl = cursor.getString(imgUrlIndex);
                        table.imgurlthumb = cursor.getString(imgUrlThumbIndex);
                        table.urlSong = cursor.getString(urlSongIndex);
                        table.priority = cursor.getLong(priorityIndex);
                        table.name = cursor.getString(nameIndex);
                        table.timestamp = cursor.getString(timeStampIndex);
                        table.isMale = cursor.getInt(isMaleIndex) != 0;
                        table.isLagend = cursor.getInt(isLagendIndex) != 0;
                        table.isWrestleMania = cursor.getInt(isWrestleManiaIndex) !=0;
                        table.isFamous = cursor.getInt(isFamousIndex) != 0;
                        table.isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                        table.mediaName = cursor.getString(mediaNameIndex);
                        table.originalName = cursor.getString(originalName);
                        table.time = cursor.getLong(timeindex);
                        table.mediaUploadStatus = cursor.getInt(mediaUploadStatusIndex);
                        table.isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        arrayList.add(table);
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        };

        return computableLiveData.getLiveData();
    }

    /**
     * Same pipeline, filtered on the isWrestleMania column by the given flag, which is bound as 1
     * or 0.
     */
    @SuppressWarnings("unchecked")
    public LiveData<List<Video>> getWrestleManiaVideos(boolean value) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE isWrestleMania =?", 1);
        statement.bindLong(1, value ? 1 : 0);
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.getQueryExecutor()) {

            public InvalidationTracker.Observer observer;

            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> compute() {
                if (null == observer) {
                    // The observer is created and registered once per LiveData, guarded by the
                    // null check.
                    this.observer = new ChannelTableObserver(this, "Video");
                    database.getInvalidationTracker().addObserver(observer);
                }

                Cursor cursor = database.query(statement);
                ArrayList arrayList = null;

                try {
                    int dataidIndex = cursor.getColumnIndexOrThrow("dataid");
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int categoryidIndex = cursor.getColumnIndexOrThrow("categoryid");
                    int videoUrlIndex = cursor.getColumnIndexOrThrow("videourl");
                    int imgUrlIndex = cursor.getColumnIndexOrThrow("imgurl");
                    int imgUrlThumbIndex = cursor.getColumnIndexOrThrow("imgurlthumb");
                    int urlSongIndex = cursor.getColumnIndexOrThrow("urlSong");
                    int priorityIndex = cursor.getColumnIndexOrThrow("priority");
                    int nameIndex = cursor.getColumnIndexOrThrow("name");
                    int timeStampIndex = cursor.getColumnIndexOrThrow("timestamp");
                    int isMaleIndex = cursor.getColumnIndexOrThrow("isMale");
                    int isLagendIndex = cursor.getColumnIndexOrThrow("isLagend");
                    int isWrestleManiaIndex = cursor.getColumnIndexOrThrow("isWrestleMania");
                    int isFamousIndex = cursor.getColumnIndexOrThrow("isFamous");
                    int isFeaturedIndex = cursor.getColumnIndexOrThrow("isFeatured");
                    int mediaNameIndex = cursor.getColumnIndexOrThrow("mediaName");
                    int originalName = cursor.getColumnIndexOrThrow("originalName");
                    int timeindex = cursor.getColumnIndexOrThrow("time");
                    int mediaUploadStatusIndex = cursor.getColumnIndexOrThrow("mediaUploadStatus");
                    int isFavoriteIndex = cursor.getColumnIndexOrThrow("isFavorite");
                    arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Video table = new Video();
                        table.dataid = cursor.getInt(dataidIndex);
                        table.id = cursor.getString(idIndex);
                        table.categoryid = cursor.getString(categoryidIndex);
                        table.videourl = cursor.getString(videoUrlIndex);
                        table.imgurl = cursor.getString(imgUrlIndex);
                        table.imgurlthumb = cursor.getString(imgUrlThumbIndex);
                        table.urlSong = cursor.getString(urlSongIndex);
                        table.priority = cursor.getLong(priorityIndex);
                        table.name = cursor.getString(nameIndex);
                        table.timestamp = cursor.getString(timeStampIndex);
                        table.isMale = cursor.getInt(isMaleIndex) != 0;
                        table.isLagend = cursor.getInt(isLagendIndex) != 0;
                        table.isWrestleMania = cursor.getInt(isWrestleManiaIndex) !=0;
                        table.isFamous = cursor.getInt(isFamousIndex) != 0;
                        table.isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                        table.mediaName = cursor.getString(mediaNameIndex);
                        table.originalName = cursor.getString(originalName);
                        table.time = cursor.getLong(timeindex);
                        table.mediaUploadStatus = cursor.getInt(mediaUploadStatusIndex);
                        table.isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        arrayList.add(table);
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        };
        return computableLiveData.getLiveData();
    }


    /**
     * LiveData of every row in the Video table with no filter. An empty table yields an empty
     * list.
     */
    public LiveData<List<Video>> getAllVideos() {
        // An argument count of 0 matches the query, which has no placeholders, so nothing is
        // bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Video", 0);
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.getQueryExecutor()) {

            public InvalidationTracker.Observer observer;

            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> compute() {
                if (null == observer) {
                    // The observer is registered on the first compute, guarded by the null check
                    // like the filtered queries.
                    this.observer = new SearchTableObserver(this, "Video");
                    database.getInvalidationTracker().addObserver(observer);
                }

                Cursor cursor = database.query(statement);
                ArrayList arrayList = null;

                try {
                    int dataidIndex = cursor.getColumnIndexOrThrow("dataid");
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int categoryidIndex = cursor.getColumnIndexOrThrow("categoryid");
                    int videoUrlIndex = cursor.getColumnIndexOrThrow("videourl");
                    int imgUrlIndex = cursor.getColumnIndexOrThrow("imgurl");
                    int imgUrlThumbIndex = cursor.getColumnIndexOrThrow("imgurlthumb");
                    int urlSongIndex = cursor.getColumnIndexOrThrow("urlSong");
                    int priorityIndex = cursor.getColumnIndexOrThrow("priority");
                    int nameIndex = cursor.getColumnIndexOrThrow("name");
                    int timeStampIndex = cursor.getColumnIndexOrThrow("timestamp");
                    int isMaleIndex = cursor.getColumnIndexOrThrow("isMale");
                    int isLagendIndex = cursor.getColumnIndexOrThrow("isLagend");
                    int isWrestleManiaIndex = cursor.getColumnIndexOrThrow("isWrestleMania");
                    int isFamousIndex = cursor.getColumnIndexOrThrow("isFamous");
                    int isFeaturedIndex = cursor.getColumnIndexOrThrow("isFeatured");
                    int mediaNameIndex = cursor.getColumnIndexOrThrow("mediaName");
                    int originalName = cursor.getColumnIndexOrThrow("originalName");
                    int timeindex = cursor.getColumnIndexOrThrow("time");
                    int mediaUploadStatusIndex = cursor.getColumnIndexOrThrow("mediaUploadStatus");
                    int isFavoriteIndex = cursor.getColumnIndexOrThrow("isFavorite");
                    arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Video table = new Video();
                        table.dataid = cursor.getInt(dataidIndex);
                        table.id = cursor.getString(idIndex);
                        table.categoryid = cursor.getString(categoryidIndex);
                        table.videourl = cursor.getString(videoUrlIndex);
                        table.imgurl = cursor.getString(imgUrlIndex);
                        table.imgurlthumb = cursor.getString(imgUrlThumbIndex);
                        table.urlSong = cursor.getString(urlSongIndex);
                        table.priority = cursor.getLong(priorityIndex);
                        table.name = cursor.getString(nameIndex);
                        table.timestamp = cursor.getString(timeStampIndex);
                        table.isMale = cursor.getInt(isMaleIndex) != 0;
                        table.isLagend = cursor.getInt(isLagendIndex) != 0;
                        table.isWrestleMania = cursor.getInt(isWrestleManiaIndex) !=0;
                        table.isFamous = cursor.getInt(isFamousIndex) != 0;
                        table.isFeatured = cursor.getInt(isFeaturedIndex) != 0;
                        table.mediaName = cursor.getString(mediaNameIndex);
                        table.originalName = cursor.getString(originalName);
                        table.time = cursor.getLong(timeindex);
                        table.mediaUploadStatus = cursor.getInt(mediaUploadStatusIndex);
                        table.isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        arrayList.add(table);
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        };
        return computableLiveData.getLiveData();
    }

    /**
     * Rewrites the stored row that has the same dataid as the given Video. It runs synchronously
     * on the caller's thread.
     */
    public void update(Video video) {
        this.database.beginTransaction();
        try {
            // handle binds the Video and executes the UPDATE. If it throws, for example on an OR
            // ABORT conflict, setTransactionSuccessful is skipped.
            this.updateAdapter.handle(video);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached. Otherwise the
            // change is rolled back.
            this.database.endTransaction();
        }
    }

    /**
     * Synchronous lookup by the String id column on the caller's thread. It returns the first
     * matching row as a Video, or null when nothing matches.
     */
    @Override
    public Video getVideoById(String id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE id = ?", 1);
        // A null id is bound as SQL NULL. Since id = NULL never matches, the method then returns
        // null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // The query runs directly on the calling thread, unlike the LiveData queries, which use
        // the query executor.
        final Cursor cursor = this.database.query(statement);
        try {
            // An empty cursor makes the method return null. The finally block still closes the
            // cursor and releases the statement.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Only the first row is mapped. If several rows share the same id, the rest are
            // ignored.
            final Video result = new Video();
            // Columns are looked up per field here because only one row is read, so there is no
            // loop to hoist the lookups out of.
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
            // Both resources are freed on every exit path. The statement can be released right
            // away because this query runs only once.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Inserts the whole list inside one transaction, so the batch is all or nothing.
     */
    @Override
    public void insert(List<Video> videos) {
        this.database.beginTransaction();
        try {
            // Each Video goes through the insertion adapter's bind. A Video with dataid 0 gets a
            // database-chosen key, as explained at the INSERT.
            this.insertionAdapter.insert(videos);
            // If any insert throws, for example on an OR ABORT constraint conflict, this line is
            // skipped and endTransaction rolls back every row of the batch.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes every row from the Video table in one transaction.
     */
    @Override
    public void deleteAll() {
        // Borrows the shared compiled DELETE. It must be returned with release afterwards, which
        // happens in the finally block.
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The number of deleted rows is returned by executeUpdateDelete but ignored here. An
            // empty table is not an error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is handed back only after the transaction ends, whether it committed
            // or rolled back, so it can be reused by the next deleteAll.
            this.deleteAllStatement.release(statement);
        }
    }
}
