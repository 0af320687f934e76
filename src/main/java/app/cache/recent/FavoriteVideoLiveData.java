/*
 * Presents the rows of a query as a live list of FavoriteVideo objects, recomputed on the executor
 * it is given. Its first compute registers a FavoriteTableObserver on the FavoriteVideo table.
 * After that, every change to the table calls invalidate, which schedules compute again, rereads
 * all rows with the same query and publishes the new list.
 */
package app.cache.recent;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FavoriteVideoLiveData extends ComputableLiveData {
    /**
     * Supplied by the caller and reused for every compute. It is released only in finalize, so it
     * stays owned by this object.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Gives access to the database for queries and for its invalidation tracker.
     */
    public final FavoriteVideoDaoImpl daoImpl;

    /**
     * Kept in a field so that later computes find it set and skip registering again.
     */
    public InvalidationTracker.Observer observer;

    public FavoriteVideoLiveData(FavoriteVideoDaoImpl db,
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
            // Registration happens inside compute, so no table change is tracked before the live
            // data first computes.
            observer = new FavoriteTableObserver(this, "FavoriteVideo");
            daoImpl.database.getInvalidationTracker().addObserver(observer);
        }

        // Runs on the executor thread. Every compute reads the full result again rather than
        // applying only the changes.
        final Cursor cursor = this.daoImpl.database.query(this.statement);
        try {
            // Indices are resolved by column name, so the query must return all twenty columns or
            // getColumnIndexOrThrow throws.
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
            // An empty result gives an empty list. The capacity equals the row count, so adding
            // the items never resizes the list.
            final List<FavoriteVideo> result = new ArrayList<FavoriteVideo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final FavoriteVideo item;
                item = new FavoriteVideo();
                // Each row builds a new FavoriteVideo, so a published list never shares objects
                // with the one before it.
                item.dataid = cursor.getInt(cursorIndexOfDataid);
                item.id = cursor.getString(cursorIndexOfId);
                item.categoryid = cursor.getString(cursorIndexOfCategoryid);
                item.videourl = cursor.getString(cursorIndexOfVideourl);
                item.imgurl = cursor.getString(cursorIndexOfImgurl);
                item.imgurlthumb = cursor.getString(cursorIndexOfImgUrlThumb);
                item.urlSong = cursor.getString(cursorIndexOfUrlSong);
                item.priority = cursor.getLong(cursorIndexOfPriority);
                item.name = cursor.getString(cursorIndexOfName);
                item.timestamp = cursor.getString(cursorIndexOfTimestamp);
                // Flags stored as integers map back to booleans: 0 is false and any other value,
                // such as 1, is true.
                item.isMale = cursor.getInt(cursorIndexOfIsMale) != 0;
                item.isLagend = cursor.getInt(cursorIndexOfIsLagend) != 0;
                item.isWrestleMania = cursor.getInt(cursorIndexOfIsWrestleMania) != 0;
                item.isFamous = cursor.getInt(cursorIndexOfIsFamous) != 0;
                item.isFeatured = cursor.getInt(cursorIndexOfIsFeatured) != 0;
                item.mediaName = cursor.getString(cursorIndexOfMediaName);
                item.originalName = cursor.getString(cursorIndexOfOriginalName);
                item.time = cursor.getLong(cursorIndexOfTime);
                item.mediaUploadStatus = cursor.getInt(cursorIndexOfMediaUploadStatus);
                item.isFavorite = cursor.getInt(cursorIndexOfIsFavorite) != 0;
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed on every path, but the query stays open for the next compute.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Runs when the object is garbage collected and returns the pooled query.
        statement.release();
    }
}
