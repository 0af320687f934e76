/*
 * Exercises the app's DAOs under Robolectric against the database that
 * CategoryDatabase.getInstance opens for the test Application. The video helper builds rows from a
 * letter string of flags, valueOf reads one emission of a LiveData query, and ids sorts the result
 * ids so assertions do not depend on query order. Each test covers one table: video queries by
 * flag and category with update and delete, a live query that delivers again after an insert,
 * favourites, recent videos and categories.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.pritera.freewrestlingsongs.Databse.CategoryDatabase;
import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo;
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category;
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;
import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.recent.CategoryDaoImpl;
import app.cache.recent.FavoriteVideoDaoImpl;

/** The local Room database through the app's own DAOs, as CategoryDatabase.getInstance joins them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppTestSupport {
    private CategoryDatabase db;

    @Before
    public void openDatabase() {
        // JUnit runs the superclass @Before first, so AppTestSupport has already nulled
        // CategoryDatabase.instance and this call opens a new database for each test.
        db = CategoryDatabase.getInstance(app);
    }

    /**
     * flags is a string of letters: m sets isMale, l isLagend, w isWrestleMania, f isFamous and t
     * isFeatured. Example: "ml" sets only isMale and isLagend, and "" sets none.
     */
    static Video video(String id, String categoryId, long priority, String flags) {
        Video video = new Video();
        video.id = id;
        video.categoryid = categoryId;
        video.name = "Song " + id;
        video.originalName = "Original " + id;
        video.priority = priority;
        // mediaName follows from the id, for example "3.mp3".
        video.mediaName = id + ".mp3";
        video.isMale = flags.contains("m");
        video.isLagend = flags.contains("l");
        video.isWrestleMania = flags.contains("w");
        video.isFamous = flags.contains("f");
        video.isFeatured = flags.contains("t");
        return video;
    }

    /** The current value of a LiveData query, as an observer gets it. */
    static <T> T valueOf(LiveData<T> liveData) throws Exception {
        AtomicReference<T> value = new AtomicReference<>();
        Observer<T> observer = value::set;
        // observeForever needs no lifecycle owner, so the observer is removed by hand once a value
        // arrives. A query whose value stays null would wait out waitFor's 60 s limit.
        liveData.observeForever(observer);
        waitFor(() -> value.get() != null);
        liveData.removeObserver(observer);
        return value.get();
    }

    static List<String> ids(List<Video> videos) {
        List<String> ids = new ArrayList<>();
        for (Video video : videos) {
            ids.add(video.id);
        }
        // sort(null) uses natural String order, so "10" would come before "2". Every test id here
        // is a single digit.
        ids.sort(null);
        return ids;
    }

    @Test
    public void videoQueriesSelectByFlagAndByCategory() throws Exception {
        // Rows 1 and 3 are male, 2 is WrestleMania, 3 is lagend and 4 is featured. Category 5
        // holds 1 and 2, and category 6 holds 3 and 4.
        db.categoryQueryDao().insert(Arrays.asList(video("1", "5", 3, "mf"), video("2", "5", 1, "w"),
                video("3", "6", 2, "ml"), video("4", "6", 4, "t")));

        assertEquals(Arrays.asList("1", "2", "3", "4"), ids(valueOf(db.categoryQueryDao().getAllVideos())));
        assertEquals(Arrays.asList("1", "3"), ids(valueOf(db.categoryQueryDao().getMaleVideos(true))));
        // false returns the non-male rows 2 and 4, so the argument is matched as a value rather
        // than acting only as a filter for true.
        assertEquals(Arrays.asList("2", "4"), ids(valueOf(db.categoryQueryDao().getMaleVideos(false))));
        assertEquals(Arrays.asList("2"), ids(valueOf(db.categoryQueryDao().getWrestleManiaVideos(true))));
        assertEquals(Arrays.asList("3"), ids(valueOf(db.categoryQueryDao().getLagendVideos(true))));
        assertEquals(Arrays.asList("3", "4"), ids(valueOf(db.categoryQueryDao().getVideosByCategory("6"))));

        Video stored = db.categoryQueryDao().getVideoById("3");
        assertEquals("Song 3", stored.name);
        assertEquals(2, stored.priority);
        // The video helper never sets mediaUploadStatus, so reading back 2 shows that update wrote
        // the changed field to the row with this id.
        stored.mediaUploadStatus = 2;
        db.categoryQueryDao().update(stored);
        assertEquals(2, db.categoryQueryDao().getVideoById("3").mediaUploadStatus);
        // An unknown id gives null from the direct query instead of throwing.
        assertNull(db.categoryQueryDao().getVideoById("9"));

        // After deleteAll the live query delivers an empty list, not null, so valueOf returns and
        // the size is 0.
        db.categoryQueryDao().deleteAll();
        assertEquals(0, valueOf(db.categoryQueryDao().getAllVideos()).size());
    }

    @Test
    public void liveQueryDeliversAgainAfterAWrite() throws Exception {
        AtomicReference<List<Video>> latest = new AtomicReference<>();
        // This observer stays registered for the rest of the test, so every emission replaces
        // latest.
        db.categoryQueryDao().getMaleVideos(true).observeForever(latest::set);
        waitFor(() -> latest.get() != null);
        // Before any insert the query first delivers an empty list, not null.
        assertEquals(0, latest.get().size());

        db.categoryQueryDao().insert(Arrays.asList(video("1", "5", 1, "m"), video("2", "5", 2, "")));
        // The insert invalidates the table, so the query runs again and delivers only row 1; row 2
        // has no m flag.
        waitFor(() -> latest.get().size() == 1);
        assertEquals("1", latest.get().get(0).id);
    }

    @Test
    public void favouritesAreAddedFoundAndRemoved() throws Exception {
        FavoriteVideoDaoImpl favorites = (FavoriteVideoDaoImpl) db.favoriteVideoDao();
        FavoriteVideo favorite = new FavoriteVideo();
        favorite.id = "7";
        favorite.name = "Song 7";
        favorite.categoryid = "5";
        favorites.addToFavorite(favorite);

        FavoriteVideo found = favorites.findFavoriteById("7");
        assertNotNull(found);
        assertEquals("Song 7", found.name);
        assertNull(favorites.findFavoriteById("8"));

        // The row passed in is the one read back from the table, so its stored id is used for the
        // removal.
        favorites.removeFavorite(found);
        assertNull(favorites.findFavoriteById("7"));
    }

    @Test
    public void recentVideosAreInsertedRefreshedAndListed() throws Exception {
        RecentVideo first = new RecentVideo();
        first.id = "1";
        first.time = 1000;
        RecentVideo second = new RecentVideo();
        second.id = "2";
        second.time = 2000;
        db.recentVideoDao().insertRecentVideo(first);
        db.recentVideoDao().insertRecentVideo(second);

        // Writing the stored row back with time 3000 must change that row rather than add a third,
        // so the list below stays at two.
        RecentVideo played = db.recentVideoDao().getRecentVideoById("1");
        played.time = 3000;
        db.recentVideoDao().updateRecentVideo(played);

        assertEquals(3000, db.recentVideoDao().getRecentVideoById("1").time);
        assertNull(db.recentVideoDao().getRecentVideoById("3"));
        assertEquals(2, valueOf(db.recentVideoDao().getAllRecent()).size());
    }

    @Test
    public void categoriesAreInsertedFoundAndCleared() throws Exception {
        Category male = new Category();
        male.id = "1";
        male.name = "Male SuperStars";
        Category themes = new Category();
        themes.id = "5";
        themes.name = "Entrance Themes";
        db.categoryDao().insert(Arrays.asList(male, themes));

        assertEquals(2, valueOf(db.categoryDao().getAll()).size());
        // The id was inserted as the string "5" and is found with the int 5. The cast reaches the
        // implementation class, while the next line calls the same lookup through the DAO.
        assertEquals("Entrance Themes", ((CategoryDaoImpl) db.categoryDao()).findCategoryById(5).name);
        assertNull(db.categoryDao().findCategoryById(9));

        db.categoryDao().deleteAll();
        assertEquals(0, valueOf(db.categoryDao().getAll()).size());
    }
}
