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
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoDao implements CategoryQueryDao{

    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public final SharedSQLiteStatement deleteAllStatement;


    public VideoDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database){
            @Override
            public void e(FrameworkSQLiteStatement stmt, Object value) {
                Video videoEntity = (Video) value;
                stmt.a.bindLong(1, (long) videoEntity.dataid);
                if (videoEntity.id == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, videoEntity.id);
                }
                if (videoEntity.categoryid == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, videoEntity.categoryid);
                }
                if (videoEntity.videourl == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, videoEntity.videourl);
                }
                if (videoEntity.imgurl == null) {
                    stmt.a.bindNull(5);
                } else {
                    stmt.a.bindString(5, videoEntity.imgurl);
                }
                if (videoEntity.imgurlthumb == null) {
                    stmt.a.bindNull(6);
                } else {
                    stmt.a.bindString(6, videoEntity.imgurlthumb);
                }
                if (videoEntity.urlSong == null) {
                    stmt.a.bindNull(7);
                } else {
                    stmt.a.bindString(7, videoEntity.urlSong);
                }
                stmt.a.bindLong(8, videoEntity.priority);
                if (videoEntity.name == null) {
                    stmt.a.bindNull(9);
                } else {
                    stmt.a.bindString(9, videoEntity.name);
                }
                if (videoEntity.timestamp == null) {
                    stmt.a.bindNull(10);
                } else {
                    stmt.a.bindString(10, videoEntity.timestamp);
                }
                stmt.a.bindLong(11, videoEntity.isMale ? 1 : 0);
                stmt.a.bindLong(12, videoEntity.isLagend ? 1 : 0);
                stmt.a.bindLong(13, videoEntity.isWrestleMania ? 1 : 0);
                stmt.a.bindLong(14, videoEntity.isFamous ? 1 : 0);
                stmt.a.bindLong(15, videoEntity.isFeatured ? 1 : 0);
                if (videoEntity.mediaName == null) {
                    stmt.a.bindNull(16);
                } else {
                    stmt.a.bindString(16, videoEntity.mediaName);
                }
                if (videoEntity.originalName == null) {
                    stmt.a.bindNull(17);
                } else {
                    stmt.a.bindString(17, videoEntity.originalName);
                }
                stmt.a.bindLong(18, videoEntity.time);
                stmt.a.bindLong(19, (long) videoEntity.mediaUploadStatus);
                stmt.a.bindLong(20, videoEntity.isFavorite ? 1 : 0);
            }

            @Override
            public String c() {
                return "INSERT OR ABORT INTO `Video`(`dataid`,`id`,`categoryid`,`videourl`,`imgurl`,`imgurlthumb`,`urlSong`,`priority`,`name`,`timestamp`,`isMale`,`isLagend`,`isWrestleMania`,`isFamous`,`isFeatured`,`mediaName`,`originalName`,`time`,`mediaUploadStatus`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The flag is created but never stored.
        new AtomicBoolean(false);


        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public String c() {
                return "UPDATE OR ABORT `Video` SET `dataid` = ?,`id` = ?,`categoryid` = ?,`videourl` = ?,`imgurl` = ?,`imgurlthumb` = ?,`urlSong` = ?,`priority` = ?,`name` = ?,`timestamp` = ?,`isMale` = ?,`isLagend` = ?,`isWrestleMania` = ?,`isFamous` = ?,`isFeatured` = ?,`mediaName` = ?,`originalName` = ?,`time` = ?,`mediaUploadStatus` = ?,`isFavorite` = ? WHERE `dataid` = ?";
            }

            @Override
            public void e(FrameworkSQLiteStatement supportSQLiteStatement, Object o) {
                Video video = (Video) o;
                supportSQLiteStatement.a.bindLong(1, (long) video.dataid);

                String id = video.id;
                if (null == id) {
                    supportSQLiteStatement.a.bindNull(2);
                } else {
                    supportSQLiteStatement.a.bindString(2, id);
                }
                String categoryId = video.categoryid;
                if (null == categoryId) {
                    supportSQLiteStatement.a.bindNull(3);
                } else {
                    supportSQLiteStatement.a.bindString(3, categoryId);
                }

                String videoUrl = video.videourl;
                if (null == videoUrl) {
                    supportSQLiteStatement.a.bindNull(4);
                } else {
                    supportSQLiteStatement.a.bindString(4, videoUrl);
                }

                String imgUrl = video.imgurl;
                if (null == imgUrl) {
                    supportSQLiteStatement.a.bindNull(5);
                } else {
                    supportSQLiteStatement.a.bindString(5, imgUrl);
                }

                String imgUrlThumb = video.imgurlthumb;
                if (null == imgUrlThumb) {
                    supportSQLiteStatement.a.bindNull(6);
                } else {
                    supportSQLiteStatement.a.bindString(6, imgUrlThumb);
                }

                String urlSong = video.urlSong;
                if (null == urlSong) {
                    supportSQLiteStatement.a.bindNull(7);
                } else {
                    supportSQLiteStatement.a.bindString(7, urlSong);
                }

                supportSQLiteStatement.a.bindLong(8, video.priority);
                String name = video.name;
                if (null == name) {
                    supportSQLiteStatement.a.bindNull(9);
                } else {
                    supportSQLiteStatement.a.bindString(9, name);
                }

                String timestamp = video.timestamp;
                if (null == timestamp) {
                    supportSQLiteStatement.a.bindNull(10);
                } else {
                    supportSQLiteStatement.a.bindString(10, timestamp);
                }

                supportSQLiteStatement.a.bindLong(11, video.isMale ? 1 : 0);
                supportSQLiteStatement.a.bindLong(12, video.isLagend ? 1 : 0);
                supportSQLiteStatement.a.bindLong(13, video.isWrestleMania ? 1 : 0);
                supportSQLiteStatement.a.bindLong(14, video.isFamous ? 1 : 0);
                supportSQLiteStatement.a.bindLong(15, video.isFeatured ? 1 : 0);

                String mediaName = video.mediaName;
                if (null == mediaName) {
                    supportSQLiteStatement.a.bindNull(16);
                } else {
                    supportSQLiteStatement.a.bindString(16, mediaName);
                }

                String originalName = video.originalName;
                if (null == originalName) {
                    supportSQLiteStatement.a.bindNull(17);
                } else {
                    supportSQLiteStatement.a.bindString(17, originalName);
                }

                supportSQLiteStatement.a.bindLong(18, video.time);

                supportSQLiteStatement.a.bindLong(19, video.mediaUploadStatus);
                supportSQLiteStatement.a.bindLong(20, video.isFavorite ? 1 : 0);
                supportSQLiteStatement.a.bindLong(21, (long) video.dataid);
            }
        };


        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                return "DELETE FROM Video";
            }
        };
    }


    @SuppressWarnings("unchecked")
    public LiveData<List<Video>> getMaleVideos(boolean value) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.c("SELECT * FROM Video WHERE isMale =?", 1);
        statement.d(1, value ? 1 : 0);
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.b_4) {

            public InvalidationTracker.Observer observer;

            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> a() {
                if (null == observer) {
                    this.observer = new HistoryTableObserver(this, "Video");
                    database.d.a(observer);
                }

                Cursor cursor = database.h(statement);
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
        return computableLiveData.b_4;
    }


    @SuppressWarnings("unchecked")
    public LiveData<List<Video>> getLagendVideos(boolean value) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.c("SELECT * FROM Video WHERE isLagend =?", 1);
        statement.d(1, value ? 1 : 0);
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.b_4) {

            public InvalidationTracker.Observer observer;

            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> a() {
                if (null == observer) {
                    this.observer = new CountTableObserver(this, "Video");
                    database.d.a(observer);
                }

                Cursor cursor = database.h(statement);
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

        return computableLiveData.b_4;
    }


    @SuppressWarnings("unchecked")
    public LiveData<List<Video>> getVideosByCategory(String str) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.c("SELECT * FROM Video WHERE categoryId =?", 1);

        if (null == str) {
            statement.e(1);
        } else {
            statement.f(1, str);
        }
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.b_4) {

            public InvalidationTracker.Observer observer;

            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> a() {
                if (null == observer) {
                    this.observer = new PlaylistTableObserver(this, "Video");
                    database.d.a(observer);
                }

                Cursor cursor = database.h(statement);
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

        return computableLiveData.b_4;
    }

    @SuppressWarnings("unchecked")
    public LiveData<List<Video>> getWrestleManiaVideos(boolean value) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.c("SELECT * FROM Video WHERE isWrestleMania =?", 1);
        statement.d(1, value ? 1 : 0);
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.b_4) {

            public InvalidationTracker.Observer observer;

            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> a() {
                if (null == observer) {
                    this.observer = new ChannelTableObserver(this, "Video");
                    database.d.a(observer);
                }

                Cursor cursor = database.h(statement);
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
        return computableLiveData.b_4;
    }


    public LiveData<List<Video>> getAllVideos() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.c("SELECT * FROM Video", 0);
        final ComputableLiveData<List<Video>> computableLiveData = new ComputableLiveData<List<Video>>(this.database.b_4) {

            public InvalidationTracker.Observer observer;

            public void finalize() {
                statement.release();
            }

            @Override
            public List<Video> a() {
                if (null == observer) {
                    this.observer = new SearchTableObserver(this, "Video");
                    database.d.a(observer);
                }

                Cursor cursor = database.h(statement);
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
        return computableLiveData.b_4;
    }

    public void update(Video video) {
        this.database.b();
        try {
            this.updateAdapter.f(video);
            this.database.i();
        } finally {
            this.database.e();
        }
    }
}
