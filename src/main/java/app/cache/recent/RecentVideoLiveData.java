/*
 * Supplies getAllRecent's list as LiveData whose contents are computed on the given executor. The
 * first compute registers a RecentVideoObserver on the RecentVideo table. When Room reports a
 * change to that table, the observer calls invalidate, and ComputableLiveData then runs compute
 * again and publishes a fresh list. The query object is held for the life of this instance and
 * reused on every run; it is released only in finalize.
 */
package app.cache.recent;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class RecentVideoLiveData extends ComputableLiveData {
    public final RecentVideoDao dao;
    public final RoomSQLiteQuery sql;

    /**
     * Null until the first compute, then set once and kept, so exactly one observer stays
     * registered per instance.
     */
    public InvalidationTracker.Observer observer;


    public RecentVideoLiveData(RecentVideoDao dao, Executor executor, RoomSQLiteQuery sql) {
        super(executor);
        this.dao = dao;
        this.sql = sql;
    }

    @Override
    public Object compute() {
        // Without this guard, every recompute would register another observer, and each later
        // table change would trigger one extra invalidate per observer added.
        if (observer == null) {
            observer = new RecentVideoObserver(this, "RecentVideo");
            dao.database.getInvalidationTracker().addObserver(observer);
        }
        final List<RecentVideo> _result;

        // The same query object is executed again on each invalidation, so it is not released at
        // the end of compute.
        Cursor _cursor = dao.database.query(sql);
        try {
            // Column positions are resolved once per run, before the loop, instead of once per
            // row; a missing column throws before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("dataid");
            final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryid");
            final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videourl");
            final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgurl");
            final int _cursorIndexOfImgUrlThumb = _cursor.getColumnIndexOrThrow("imgurlthumb");
            final int _cursorIndexOfUrlSong = _cursor.getColumnIndexOrThrow("urlSong");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfIsMale = _cursor.getColumnIndexOrThrow("isMale");
            final int _cursorIndexOfIsLagend = _cursor.getColumnIndexOrThrow("isLagend");
            final int _cursorIndexOfIsWrestleMania = _cursor.getColumnIndexOrThrow("isWrestleMania");
            final int _cursorIndexOfIsFamous = _cursor.getColumnIndexOrThrow("isFamous");
            final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("isFeatured");
            final int _cursorIndexOfMediaName = _cursor.getColumnIndexOrThrow("mediaName");
            final int _cursorIndexOfOriginalName = _cursor.getColumnIndexOrThrow("originalName");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfMediaUploadStatus = _cursor.getColumnIndexOrThrow("mediaUploadStatus");
            final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
            // Capacity comes from the row count. An empty table yields an empty list, never null.
            _result = new ArrayList<RecentVideo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecentVideo _item;
                _item = new RecentVideo();
                _item.dataid = _cursor.getInt(_cursorIndexOfId);
                _item.id = _cursor.getString(_cursorIndexOfId1);
                _item.categoryid = _cursor.getString(_cursorIndexOfCategoryId);
                _item.videourl = _cursor.getString(_cursorIndexOfVideoUrl);
                _item.imgurl = _cursor.getString(_cursorIndexOfImgUrl);
                _item.imgurlthumb = _cursor.getString(_cursorIndexOfImgUrlThumb);
                _item.urlSong = _cursor.getString(_cursorIndexOfUrlSong);
                _item.priority = _cursor.getLong(_cursorIndexOfPriority);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
                final int _tmp;
                // Boolean columns are read as ints, and any nonzero value becomes true, matching
                // the 1 or 0 the DAO writes.
                _tmp = _cursor.getInt(_cursorIndexOfIsMale);
                _item.isMale = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLagend);
                _item.isLagend = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsWrestleMania);
                _item.isWrestleMania = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFamous);
                _item.isFamous = _tmp_3 != 0;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
                _item.isFeatured = _tmp_4 != 0;
                _item.mediaName = _cursor.getString(_cursorIndexOfMediaName);
                _item.originalName = _cursor.getString(_cursorIndexOfOriginalName);
                _item.time = _cursor.getLong(_cursorIndexOfTime);
                _item.mediaUploadStatus = _cursor.getInt(_cursorIndexOfMediaUploadStatus);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _item.isFavorite = _tmp_5 != 0;
                _result.add(_item);
            }
        } finally {
            // Only the cursor is closed here; sql stays acquired for the next compute.
            _cursor.close();
        }
        return _result;
    }

    @Override
    public void finalize() {
        // Returns the query held for this instance's whole life to Room; it runs only when the
        // object is finalized.
        sql.release();
    }
}
