package app.cache.recent;

import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecentVideoDao implements FavoriteVideoQueryDao {
    public final b.y.e_2 database;
    public final b.y.c_2 insertionAdapter;
    public final b.y.b_2 updateAdapter;

    public RecentVideoDao(b.y.e_2 database) {
        this.database = database;
        this.insertionAdapter = new b.y.c_2(database) {
            @Override
            public String c() {
                return "INSERT OR ABORT INTO `RecentVideo`(`dataid`,`id`,`categoryid`,`videourl`,`imgurl`,`imgurlthumb`,`urlSong`,`priority`,`name`,`timestamp`,`isMale`,`isLagend`,`isWrestleMania`,`isFamous`,`isFeatured`,`mediaName`,`originalName`,`time`,`mediaUploadStatus`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(b.a0.a.f.e_2 stmt, Object object) {
                RecentVideo value = (RecentVideo) object;
                stmt.a.bindLong(1, value.dataid);
                if (value.id == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.id);
                }
                if (value.categoryid == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.categoryid);
                }
                if (value.videourl == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.videourl);
                }
                if (value.imgurl == null) {
                    stmt.a.bindNull(5);
                } else {
                    stmt.a.bindString(5, value.imgurl);
                }
                if (value.imgurlthumb == null) {
                    stmt.a.bindNull(6);
                } else {
                    stmt.a.bindString(6, value.imgurlthumb);
                }
                if (value.urlSong == null) {
                    stmt.a.bindNull(7);
                } else {
                    stmt.a.bindString(7, value.urlSong);
                }
                stmt.a.bindLong(8, value.priority);
                if (value.name == null) {
                    stmt.a.bindNull(9);
                } else {
                    stmt.a.bindString(9, value.name);
                }
                if (value.timestamp == null) {
                    stmt.a.bindNull(10);
                } else {
                    stmt.a.bindString(10, value.timestamp);
                }
                stmt.a.bindLong(11, value.isMale ? 1 : 0);
                stmt.a.bindLong(12, value.isLagend ? 1 : 0);
                stmt.a.bindLong(13, value.isWrestleMania ? 1 : 0);
                stmt.a.bindLong(14, value.isFamous ? 1 : 0);
                stmt.a.bindLong(15, value.isFeatured ? 1 : 0);
                if (value.mediaName == null) {
                    stmt.a.bindNull(16);
                } else {
                    stmt.a.bindString(16, value.mediaName);
                }
                if (value.originalName == null) {
                    stmt.a.bindNull(17);
                } else {
                    stmt.a.bindString(17, value.originalName);
                }
                stmt.a.bindLong(18, value.time);
                stmt.a.bindLong(19, value.mediaUploadStatus);
                stmt.a.bindLong(20, value.isFavorite ? 1 : 0);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new b.y.b_2(database) {
            @Override
            public void e(b.a0.a.f.e_2 stmt, Object object) {
                RecentVideo value = (RecentVideo) object;
                stmt.a.bindLong(1, value.dataid);
                if (value.id == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.id);
                }
                if (value.categoryid == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.categoryid);
                }
                if (value.videourl == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.videourl);
                }
                if (value.imgurl == null) {
                    stmt.a.bindNull(5);
                } else {
                    stmt.a.bindString(5, value.imgurl);
                }
                if (value.imgurlthumb == null) {
                    stmt.a.bindNull(6);
                } else {
                    stmt.a.bindString(6, value.imgurlthumb);
                }
                if (value.urlSong == null) {
                    stmt.a.bindNull(7);
                } else {
                    stmt.a.bindString(7, value.urlSong);
                }
                stmt.a.bindLong(8, value.priority);
                if (value.name == null) {
                    stmt.a.bindNull(9);
                } else {
                    stmt.a.bindString(9, value.name);
                }
                if (value.timestamp == null) {
                    stmt.a.bindNull(10);
                } else {
                    stmt.a.bindString(10, value.timestamp);
                }
                stmt.a.bindLong(11, value.isMale ? 1 : 0);
                stmt.a.bindLong(12, value.isLagend ? 1 : 0);
                stmt.a.bindLong(13, value.isWrestleMania ? 1 : 0);
                stmt.a.bindLong(14, value.isFamous ? 1 : 0);
                stmt.a.bindLong(15, value.isFeatured ? 1 : 0);
                if (value.mediaName == null) {
                    stmt.a.bindNull(16);
                } else {
                    stmt.a.bindString(16, value.mediaName);
                }
                if (value.originalName == null) {
                    stmt.a.bindNull(17);
                } else {
                    stmt.a.bindString(17, value.originalName);
                }
                stmt.a.bindLong(18, value.time);
                stmt.a.bindLong(19, value.mediaUploadStatus);
                stmt.a.bindLong(20, value.isFavorite ? 1 : 0);
                stmt.a.bindLong(21, value.dataid);
            }

            @Override
            public String c() {
                return "UPDATE OR ABORT `RecentVideo` SET `dataid` = ?,`id` = ?,`categoryid` = ?,`videourl` = ?,`imgurl` = ?,`imgurlthumb` = ?,`urlSong` = ?,`priority` = ?,`name` = ?,`timestamp` = ?,`isMale` = ?,`isLagend` = ?,`isWrestleMania` = ?,`isFamous` = ?,`isFeatured` = ?,`mediaName` = ?,`originalName` = ?,`time` = ?,`mediaUploadStatus` = ?,`isFavorite` = ? WHERE `dataid` = ?";
            }
        };
        new AtomicBoolean(false);
    }
}
