/*
 * Room implementation of CategoryDatabase. It creates five tables and a Room master table when the
 * database file is new, drops the tables for destructive migration, and hands out one lazily
 * created DAO per accessor. Room calls createOpenHelper with its configuration, and onOpen then
 * records the open database and starts the invalidation tracker. Each accessor uses double-checked
 * locking on this instance, so concurrent callers share one DAO object. clearAllTables empties all
 * five tables in a single transaction.
 */
package com.pritera.freewrestlingsongs.Databse;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.recent.CategoryDao;
import app.cache.recent.CategoryDaoImpl;
import app.cache.recent.CategoryQueryDao;
import app.cache.recent.FavoriteVideoDao;
import app.cache.recent.FavoriteVideoDaoImpl;
import app.cache.recent.FavoriteVideoQueryDao;
import app.cache.recent.RecentVideoDao;
import app.cache.recent.VideoDao;
import app.cache.recent.VideoResponseDao;
import app.cache.recent.VideoResponseDaoImpl;

public final class CategoryDatabase_Impl extends CategoryDatabase {

    /**
     * Fields are volatile so that the unlocked first check in each accessor never sees a DAO
     * another thread is still constructing.
     */
    public volatile CategoryDao categoryDao;

    /**
     * Field names differ from what the fields hold: this one caches the CategoryQueryDao,
     * favoriteVideoDao caches the VideoResponseDao and videoDao caches the FavoriteVideoDao, so go
     * by the types when editing.
     */
    public volatile CategoryQueryDao videoResponseDao;

    public volatile VideoResponseDao favoriteVideoDao;

    public volatile FavoriteVideoDao videoDao;

    public volatile FavoriteVideoQueryDao recentVideoDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose changes are tracked; the names must match the CREATE TABLE
        // statements below.
        return new InvalidationTracker(this, "Category", "VideoResponse", "FavoriteVideo", "Video", "RecentVideo");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version. With fallbackToDestructiveMigration set in getInstance, an
        // older file with no migration is wiped through dropAllTables and rebuilt by
        // createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`catid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `image` TEXT, `name` TEXT)");
                // Video-response rows store items as a single TEXT column, with page-info values
                // flattened into two nullable INTEGER columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VideoResponse` (`videoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `type` TEXT, `url` TEXT, `timestamp` TEXT, `isFavorite` INTEGER NOT NULL, `kind` TEXT, `etag` TEXT, `items` TEXT, `pageInfototalResults` INTEGER, `pageInforesultsPerPage` INTEGER)");
                // FavoriteVideo, Video and RecentVideo have identical columns, and flag fields
                // such as isMale are stored as NOT NULL INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteVideo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `categoryid` TEXT, `videourl` TEXT, `imgurl` TEXT, `imgurlthumb` TEXT, `urlSong` TEXT, `priority` INTEGER NOT NULL, `name` TEXT, `timestamp` TEXT, `isMale` INTEGER NOT NULL, `isLagend` INTEGER NOT NULL, `isWrestleMania` INTEGER NOT NULL, `isFamous` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `mediaName` TEXT, `originalName` TEXT, `time` INTEGER NOT NULL, `mediaUploadStatus` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `categoryid` TEXT, `videourl` TEXT, `imgurl` TEXT, `imgurlthumb` TEXT, `urlSong` TEXT, `priority` INTEGER NOT NULL, `name` TEXT, `timestamp` TEXT, `isMale` INTEGER NOT NULL, `isLagend` INTEGER NOT NULL, `isWrestleMania` INTEGER NOT NULL, `isFamous` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `mediaName` TEXT, `originalName` TEXT, `time` INTEGER NOT NULL, `mediaUploadStatus` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `RecentVideo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `categoryid` TEXT, `videourl` TEXT, `imgurl` TEXT, `imgurlthumb` TEXT, `urlSong` TEXT, `priority` INTEGER NOT NULL, `name` TEXT, `timestamp` TEXT, `isMale` INTEGER NOT NULL, `isLagend` INTEGER NOT NULL, `isWrestleMania` INTEGER NOT NULL, `isFamous` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `mediaName` TEXT, `originalName` TEXT, `time` INTEGER NOT NULL, `mediaUploadStatus` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL)");
                // The master table holds the schema identity hash at the fixed row id 42; Room
                // reads it on open and compares it with the hashes passed to this delegate.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2a59d0981160ffa53ca83cb33886a766\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the five entity tables; room_master_table stays and is rewritten by
                // the next createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `Category`");
                db.execSQL("DROP TABLE IF EXISTS `VideoResponse`");
                db.execSQL("DROP TABLE IF EXISTS `FavoriteVideo`");
                db.execSQL("DROP TABLE IF EXISTS `Video`");
                db.execSQL("DROP TABLE IF EXISTS `RecentVideo`");
            }

            // No seed data is inserted, so a new database starts with empty tables.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database for RoomDatabase and starts change tracking for the
                // tables named in createInvalidationTracker.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every existing schema is reported as valid, so columns are not checked against
                // the entities on open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

        }, "2a59d0981160ffa53ca83cb33886a766", "5e05dfe0913ad90ee41aacacd63e8b7f");
        // Wraps the Room helper as the SQLite open callback, keeps the database name from the
        // builder, and lets the configured factory create the actual helper.
        SupportSQLiteOpenHelper.Configuration c = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(c);
    }

    @Override
    public CategoryDao categoryDao() {
        // Double-checked locking: once the DAO is set, the fast path returns without a lock, and
        // the second check inside synchronized stops two threads from each creating a DAO.
        if (this.categoryDao != null) {
            return this.categoryDao;
        } else {
            synchronized(this) {
                if (this.categoryDao == null) {
                    this.categoryDao = new CategoryDaoImpl(this);
                }

                return this.categoryDao;
            }
        }
    }

    @Override
    public CategoryQueryDao categoryQueryDao() {
        if (this.videoResponseDao != null) {
            return this.videoResponseDao;
        } else {
            synchronized(this) {
                if (this.videoResponseDao == null) {
                    // The CategoryQueryDao accessor returns a VideoDao instance, and
                    // recentVideoDao below returns a RecentVideoDao.
                    this.videoResponseDao = new VideoDao(this);
                }

                return this.videoResponseDao;
            }
        }
    }

    @Override
    public VideoResponseDao videoResponseDao() {
        if (this.favoriteVideoDao != null) {
            return this.favoriteVideoDao;
        } else {
            synchronized(this) {
                if (this.favoriteVideoDao == null) {
                    this.favoriteVideoDao = new VideoResponseDaoImpl(this);
                }

                return this.favoriteVideoDao;
            }
        }
    }

    @Override
    public FavoriteVideoDao favoriteVideoDao() {
        if (this.videoDao != null) {
            return this.videoDao;
        } else {
            synchronized(this) {
                if (this.videoDao == null) {
                    this.videoDao = new FavoriteVideoDaoImpl(this);
                }

                return this.videoDao;
            }
        }
    }

    @Override
    public FavoriteVideoQueryDao recentVideoDao() {
        if (this.recentVideoDao != null) {
            return this.recentVideoDao;
        } else {
            synchronized(this) {
                if (this.recentVideoDao == null) {
                    this.recentVideoDao = new RecentVideoDao(this);
                }

                return this.recentVideoDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // The writable database is opened first, so a failure here throws before any transaction
        // begins.
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction: if any execSQL throws, endTransaction runs
            // without setTransactionSuccessful, and none of the deletes is kept.
            beginTransaction();
            db.execSQL("DELETE FROM `Category`");
            db.execSQL("DELETE FROM `VideoResponse`");
            db.execSQL("DELETE FROM `FavoriteVideo`");
            db.execSQL("DELETE FROM `Video`");
            db.execSQL("DELETE FROM `RecentVideo`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
