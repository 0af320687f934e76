/*
 * Room database that declares five DAO accessors and offers a static getInstance, which builds the
 * database once and reuses it on later calls.
 */
package com.pritera.freewrestlingsongs.Databse;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.recent.CategoryDao;
import app.cache.recent.CategoryQueryDao;
import app.cache.recent.FavoriteVideoDao;
import app.cache.recent.FavoriteVideoQueryDao;
import app.cache.recent.VideoResponseDao;

public abstract class CategoryDatabase extends RoomDatabase {

    public abstract CategoryDao categoryDao();
    public static CategoryDatabase instance;

    public abstract CategoryQueryDao categoryQueryDao();

    public abstract VideoResponseDao videoResponseDao();

    public abstract FavoriteVideoDao favoriteVideoDao();

    public abstract FavoriteVideoQueryDao recentVideoDao();

    /**
     * The first call builds the database from the application context, so a passed Activity is not
     * retained. Main-thread queries are allowed, and a missing migration drops and recreates the
     * tables, losing stored rows.
     */
    public static CategoryDatabase getInstance(final Context context){
        if (instance == null){
            instance = Room.databaseBuilder(context.getApplicationContext(),CategoryDatabase.class,"wrestling-database")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();

        }
        return instance;
    }


}
