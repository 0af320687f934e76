/*
 * Every app test runs this before each test. It points the youtube.api.base property at a local
 * address, starts SongHost and YouTubeSearchStandIn, grants permissions, and clears static
 * singletons and counters so nothing carries over from an earlier test in the same JVM. It then
 * registers a duration for each song file. After each test it closes the Room database. waitFor,
 * rowTexts and collectTexts are static helpers that tests use to drive the main looper and read
 * what the screen shows.
 */
package com.pritera.freewrestlingsongs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.pritera.freewrestlingsongs.Databse.CategoryDatabase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.firebase.FirebaseManager;
import app.listeners.state.AppConstants;
import app.listeners.state.FileUtils;
import app.listeners.state.ImageLoader2;
import standin.SongHost;
import standin.YouTubeSearchStandIn;

/**
 * What every app test starts from: the stand-in servers running, the cloud database stand-in
 * loaded from stubs/data/database.json, a fresh local database, and the storage permissions granted.
 */
public abstract class AppTestSupport {
    /**
     * Each name gets a MediaInfo entry for its path in the audio directory before every test.
     */
    public static final String[] SONGS = {"iron-titan.mp3", "storm-queen.mp3", "old-guard.mp3",
            "main-event-night.mp3", "thunder-crew.mp3", "silver-viper.mp3", "night-falcon.mp3"};

    protected Application app;

    @Before
    public void startStandIns() throws Exception {
        // The property is set before the servers start and before any activity is built, so
        // anything that reads it during the test sees the local address.
        System.setProperty("youtube.api.base", "http://127.0.0.1:8090");
        SongHost.start();
        YouTubeSearchStandIn.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        // These instances are static and outlive a test. Clearing them makes the next getInstance
        // build new ones against this test's Application.
        CategoryDatabase.instance = null;
        FirebaseManager.instance = null;
        FirebaseDatabase.resetForTests();
        // Static values go back to their start values so one test's paging or counts cannot shift
        // another's results.
        AppConstants.pageToken = "";
        ImageLoader2.paymentRequiredCount = 0;
        // The host's media framework knows each song file the player may open: 3 minutes long.
        File audio = FileUtils.getAudioDirectory(app);
        for (String song : SONGS) {
            // MediaInfo(180_000, 0) is a duration of 180000 ms with no preparation delay, keyed by
            // the file path, so only these exact paths are known to the shadow player.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(audio, song).getPath()),
                    new ShadowMediaPlayer.MediaInfo(180_000, 0));
        }
    }

    @After
    public void closeDatabase() {
        // Closing releases the database file. Nulling the instance makes the next test's
        // getInstance open a fresh one.
        if (CategoryDatabase.instance != null) {
            CategoryDatabase.instance.close();
            CategoryDatabase.instance = null;
        }
    }

    /** Runs the main looper, letting background work (Room, downloads, servers) go on, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition gets 60 s in all. Each round idles the main looper first, so posted
        // callbacks and LiveData deliveries run before the check.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline is checked only after the condition fails, so a condition met on the
            // final round still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // The 20 ms pause lets Room, download and server threads progress between looper runs.
            Thread.sleep(20);
        }
    }

    /** The texts of the rows a list shows on screen, in order, each row's texts joined by " | ". */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only attached child views are read, not adapter items, so rows scrolled off screen are
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    public static void collectTexts(View view, List<String> texts) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Views are visited depth-first, each parent before its children
        // in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
