package app.cache.recent;

import android.database.Cursor;

import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FavoriteVideoDaoImpl implements FavoriteVideoDao {
    public final b.y.e_2 database;

    public final b.y.c_2 insertionAdapter;

    public final b.y.b_2 deleteAdapter;

    public FavoriteVideoDaoImpl(b.y.e_2 database) {
        this.database = database;
        this.insertionAdapter = new b.y.c_2(database) {
            @Override
            public String c() {
                return "INSERT OR ABORT INTO `FavoriteVideo`(`dataid`,`id`,`categoryid`,`videourl`,`imgurl`,`imgurlthumb`,`urlSong`,`priority`,`name`,`timestamp`,`isMale`,`isLagend`,`isWrestleMania`,`isFamous`,`isFeatured`,`mediaName`,`originalName`,`time`,`mediaUploadStatus`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(b.a0.a.f.e_2 statement, Object object) {
                FavoriteVideo entity = (FavoriteVideo) object;
                statement.a.bindLong(1, entity.dataid);
                if (entity.id == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, entity.id);
                }
                if (entity.categoryid == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, entity.categoryid);
                }
                if (entity.videourl == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, entity.videourl);
                }
                if (entity.imgurl == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, entity.imgurl);
                }
                if (entity.imgurlthumb == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, entity.imgurlthumb);
                }
                if (entity.urlSong == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, entity.urlSong);
                }
                statement.a.bindLong(8, entity.priority);
                if (entity.name == null) {
                    statement.a.bindNull(9);
                } else {
                    statement.a.bindString(9, entity.name);
                }
                if (entity.timestamp == null) {
                    statement.a.bindNull(10);
                } else {
                    statement.a.bindString(10, entity.timestamp);
                }
                final int maleFlag;
                maleFlag = entity.isMale ? 1 : 0;
                statement.a.bindLong(11, maleFlag);
                final int legendFlag;
                legendFlag = entity.isLagend ? 1 : 0;
                statement.a.bindLong(12, legendFlag);
                final int wrestleManiaFlag;
                wrestleManiaFlag = entity.isWrestleMania ? 1 : 0;
                statement.a.bindLong(13, wrestleManiaFlag);
                final int famousFlag;
                famousFlag = entity.isFamous ? 1 : 0;
                statement.a.bindLong(14, famousFlag);
                final int featuredFlag;
                featuredFlag = entity.isFeatured ? 1 : 0;
                statement.a.bindLong(15, featuredFlag);
                if (entity.mediaName == null) {
                    statement.a.bindNull(16);
                } else {
                    statement.a.bindString(16, entity.mediaName);
                }
                if (entity.originalName == null) {
                    statement.a.bindNull(17);
                } else {
                    statement.a.bindString(17, entity.originalName);
                }
                statement.a.bindLong(18, entity.time);
                statement.a.bindLong(19, entity.mediaUploadStatus);
                final int favoriteFlag;
                favoriteFlag = entity.isFavorite ? 1 : 0;
                statement.a.bindLong(20, favoriteFlag);
            }
        };
        this.deleteAdapter = new b.y.b_2(database) {
            @Override
            public String c() {
                return "DELETE FROM `FavoriteVideo` WHERE `dataid` = ?";
            }

            @Override
            public void e(b.a0.a.f.e_2 statement, Object object) {
                statement.a.bindLong(1, ((FavoriteVideo) object).dataid);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }


    public FavoriteVideo getVideo(String videoId) {
        final b.y.g_2 statement = b.y.g_2.c("SELECT * FROM FavoriteVideo WHERE id =?", 1);
        int argIndex = 1;
        if (videoId == null) {
            statement.e(argIndex);
        } else {
            statement.f(argIndex, videoId);
        }
        final Cursor cursor = this.database.h(statement);
        try {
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
                result.time = cursor.getLong(cursorIndexOfTime);
                result.mediaUploadStatus = cursor.getInt(cursorIndexOfMediaUploadStatus);
                result.isFavorite = cursor.getInt(cursorIndexOfIsFavorite) != 0;
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
