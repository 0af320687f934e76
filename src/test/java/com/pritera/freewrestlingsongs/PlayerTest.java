/*
 * Drives the app's player screen and the drawer's Downloads list under Robolectric, starting from
 * the launcher so the catalogue is first synced into the local database. Helpers open the player
 * the way the home rows do: the test picks up the intent the launcher started and builds the
 * player from it. Song files are copied into the app's audio folder ahead of time, or a test runs
 * the download service by hand. Each opened screen is recorded and torn down after the test so no
 * player stays subscribed to the event bus. Asynchronous database writes and downloads are awaited
 * with waitFor.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pritera.freewrestlingsongs.Databse.CategoryDatabase;
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;
import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo;
import com.pritera.freewrestlingsongs.Service.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.listeners.state.FileUtils;
import app.settings.AppSetting;

/**
 * J8: the player, opened the way the app opens it, on songs synced into the Video table; J11: the
 * drawer's Downloads list.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTestSupport {

    /** The screens a test opened; closed after it, so no player stays subscribed to the event bus. */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs after every test, including failed ones, taking each recorded screen through pause,
     * stop and destroy.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    /** Opens the launcher screen and lets it sync the catalogue into the local database. */
    Main2Activity startApp() throws Exception {
        // setup runs the activity through create, start and resume, which starts the catalogue
        // sync.
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        opened.add(controller);
        Main2Activity main = controller.get();
        RecyclerView popular = main.findViewById(R.id.recycleviewPopular);
        // The sync is done once popular rows are shown and id "107" can be read back from the
        // Video table.
        waitFor(() -> popular.getChildCount() > 0 && CategoryDatabase.instance.categoryQueryDao().getVideoById("107") != null);
        return main;
    }

    /** Opens the player through HomeFragment.openPlayer, as the home rows do. */
    PlayerActivityKt openPlayer(Main2Activity main, String id, String... playlistIds) {
        // Each id is looked up in the Video table; an id that is not there adds null to the
        // playlist.
        ArrayList<Video> playlist = new ArrayList<>();
        for (String each : playlistIds) {
            playlist.add(CategoryDatabase.instance.categoryQueryDao().getVideoById(each));
        }
        main.homeFragmentKt.openPlayer(CategoryDatabase.instance.categoryQueryDao().getVideoById(id), playlist);
        return launch(main);
    }

    PlayerActivityKt launch(Main2Activity main) {
        // Takes the intent the launcher recorded, so the player is built with exactly the extras
        // openPlayer put on it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivityKt.class.getName(), intent.getComponent().getClassName());
        ActivityController<PlayerActivityKt> controller = Robolectric.buildActivity(PlayerActivityKt.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    void putSong(String name) throws Exception {
        // Files.copy without REPLACE_EXISTING throws if the file is already there, so each song
        // can be put once per test.
        Files.copy(new File("stubs/data/songs", name).toPath(), new File(FileUtils.getAudioDirectory(app), name).toPath());
    }

    static String text(PlayerActivityKt player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    static int visibility(PlayerActivityKt player, int id) {
        return player.findViewById(id).getVisibility();
    }

    /** Asserts the player shows and plays playlist entry [index] with this name, from its file. */
    static void assertPlaying(PlayerActivityKt player, int index, String name) {
        assertEquals(index, player.getCurrentIndex());
        assertEquals(name, text(player, R.id.txtName));
        MediaPlayer mediaPlayer = player.getMediaPlayer();
        assertTrue(mediaPlayer.isPlaying());
        File file = new File(FileUtils.getAudioDirectory(player), player.getPlaylist().get(index).mediaName);
        // The player must be reading the file named by the playlist entry's mediaName in the audio
        // folder, not some other source.
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(mediaPlayer).getDataSource());
    }

    static RecentVideo recent(String id) {
        return CategoryDatabase.instance.recentVideoDao().getRecentVideoById(id);
    }

    static int recentRows(String id) {
        // Counts rows in SQL, since the DAO returns one row and could not show a duplicate id.
        try (Cursor cursor = CategoryDatabase.instance.query("SELECT COUNT(*) FROM RecentVideo WHERE id = ?", new Object[] {id})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void missingSongIsDownloadedWithItsPercentageThenPlays() throws Exception {
        Main2Activity main = startApp();
        File song = new File(FileUtils.getAudioDirectory(app), "iron-titan.mp3");
        // No file yet, so tapping the first popular row must lead to a download before anything
        // plays.
        assertFalse(song.exists());

        RecyclerView popular = main.findViewById(R.id.recycleviewPopular);
        popular.getChildAt(0).performClick();
        PlayerActivityKt player = launch(main);

        assertEquals("Iron Titan", text(player, R.id.txtName));
        assertEquals("Entrance Themes", text(player, R.id.txtCategory));
        assertEquals(3, player.getPlaylist().size());
        // While downloading, the placeholder and the percentage label are visible and no media
        // player exists yet.
        assertEquals(View.VISIBLE, visibility(player, R.id.rldummy));
        assertEquals(View.VISIBLE, visibility(player, R.id.txtpercentage));
        assertNull(player.getMediaPlayer());

        // Robolectric records the service start but does not run it, so the test builds the
        // service and calls onStartCommand itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.<Video>getParcelableExtra("data").id);
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
        service.onStartCommand(started, 0, 1);

        waitFor(() -> player.getMediaPlayer() != null && player.getMediaPlayer().isPlaying());
        // The label is left at "100%" although it is then hidden.
        assertEquals("100%", text(player, R.id.txtpercentage));
        assertEquals(View.GONE, visibility(player, R.id.txtpercentage));
        assertEquals(View.GONE, visibility(player, R.id.rldummy));
        assertEquals(new File("stubs/data/songs/iron-titan.mp3").length(), song.length());
        assertPlaying(player, 0, "Iron Titan");
        // The song lasts 180,000 ms, shown as 03:00.
        assertEquals("03:00", text(player, R.id.txtduration));
        // The recent row is written in the background, so it is awaited rather than read at once.
        waitFor(() -> recent("101") != null);
    }

    @Test
    public void failedDownloadLeavesNoFileAndPlaysNothing() throws Exception {
        Main2Activity main = startApp();
        PlayerActivityKt player = openPlayer(main, "107", "107");
        assertEquals("Night Falcon", text(player, R.id.txtName));

        Intent started = shadowOf(app).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
        // Runs the download for "107"; it ends with the service stopping itself.
        service.onStartCommand(started, 0, 1);
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // Lets the UI updates the failure posted to the main thread run before the screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        File folder = FileUtils.getAudioDirectory(app);
        assertFalse(new File(folder, "night-falcon.mp3").exists());
        // Neither the finished file nor its .part file may remain after a failed download.
        assertFalse(new File(folder, "night-falcon.mp3.part").exists());
        assertEquals(View.VISIBLE, visibility(player, R.id.rldummy));
        assertEquals("", text(player, R.id.txtpercentage));
        assertNull(player.getMediaPlayer());
        assertNull(recent("107"));
    }

    @Test
    public void presentSongPlaysAtOnceAndTheControlsMoveThroughTheList() throws Exception {
        Main2Activity main = startApp();
        putSong("iron-titan.mp3");
        putSong("storm-queen.mp3");
        putSong("silver-viper.mp3");
        PlayerActivityKt player = openPlayer(main, "101", "101", "102", "106");

        // The file is present, so no download service is started.
        assertNull(shadowOf(app).getNextStartedService());
        assertPlaying(player, 0, "Iron Titan");
        assertEquals(View.GONE, visibility(player, R.id.rldummy));
        SeekBar seekBar = player.findViewById(R.id.seekbar);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        // The seek bar's range is the song's length in ms, 180,000 for a three-minute song.
        assertEquals(180_000, seekBar.getMax());

        player.findViewById(R.id.rlplaypause).performClick();
        assertFalse(player.getMediaPlayer().isPlaying());
        // Only the user's own moves of the seek bar seek.
        SeekBar.OnSeekBarChangeListener seek = shadowOf(seekBar).getOnSeekBarChangeListener();
        // fromUser true: the player seeks to 60 s.
        seek.onProgressChanged(seekBar, 60_000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60_000, player.getMediaPlayer().getCurrentPosition());
        // fromUser false, as when playback moves the bar itself: no seek, so the position stays at
        // 60 s.
        seek.onProgressChanged(seekBar, 90_000, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60_000, player.getMediaPlayer().getCurrentPosition());
        player.findViewById(R.id.rlplaypause).performClick();
        assertTrue(player.getMediaPlayer().isPlaying());

        // Previous stops at the first song, next at the last.
        player.findViewById(R.id.imgprevious).performClick();
        assertPlaying(player, 0, "Iron Titan");
        player.findViewById(R.id.imgNext).performClick();
        assertPlaying(player, 1, "Storm Queen");
        player.findViewById(R.id.imgNext).performClick();
        assertPlaying(player, 2, "Silver Viper");
        player.findViewById(R.id.imgNext).performClick();
        assertPlaying(player, 2, "Silver Viper");
        player.findViewById(R.id.imgprevious).performClick();
        assertPlaying(player, 1, "Storm Queen");

        // A finished song moves on to the next one.
        shadowOf(player.getMediaPlayer()).invokeCompletionListener();
        assertPlaying(player, 2, "Silver Viper");
        assertEquals("Classic Themes", text(player, R.id.txtCategory));

        // Closing the player releases its media player.
        MediaPlayer mediaPlayer = player.getMediaPlayer();
        // Removed from the list so the @After hook does not destroy it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        // Destroying the screen must leave its media player in the END state, that is, released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }

    /** Clicks a control of a player 60 s into its song and asserts a song then plays from its start. */
    static void assertControlPlaysASong(PlayerActivityKt player, int control) {
        // Seeks to 60 s and runs the main looper so the seek has landed before the click.
        player.getMediaPlayer().seekTo(60_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getMediaPlayer().getCurrentPosition() >= 60_000);
        player.findViewById(control).performClick();
        int index = player.getCurrentIndex();
        assertPlaying(player, index, player.getPlaylist().get(index).name);
        // Whichever song the control picked, it starts over from below the 60 s mark.
        assertTrue(player.getMediaPlayer().getCurrentPosition() < 60_000);
    }

    @Test
    public void repeatAndShuffleNeverBothOnAreKeptAndSteerTheNextSong() throws Exception {
        Main2Activity main = startApp();
        putSong("iron-titan.mp3");
        putSong("storm-queen.mp3");
        putSong("silver-viper.mp3");
        PlayerActivityKt player = openPlayer(main, "101", "101", "102", "106");
        // The player keeps its repeat and shuffle choices in this preferences file under
        // "isRepeat" and "isSuffle".
        SharedPreferences prefs = app.getSharedPreferences("PriteRa", 0);
        assertFalse(player.getRepeatEnabled());
        assertFalse(player.getShuffleEnabled());

        player.findViewById(R.id.imgrepeat).performClick();
        assertTrue(player.getRepeatEnabled());
        assertTrue(prefs.getBoolean("isRepeat", false));
        // With repeat on, finishing entry 0 plays entry 0 again.
        shadowOf(player.getMediaPlayer()).invokeCompletionListener();
        assertPlaying(player, 0, "Iron Titan");

        // Turning shuffle on turns repeat off, and both preferences are written.
        player.findViewById(R.id.imgsuffle).performClick();
        assertTrue(player.getShuffleEnabled());
        assertFalse(player.getRepeatEnabled());
        assertTrue(prefs.getBoolean("isSuffle", false));
        assertFalse(prefs.getBoolean("isRepeat", true));
        // Turning repeat on turns shuffle off in the same way; a second repeat click then turns
        // repeat off.
        player.findViewById(R.id.imgrepeat).performClick();
        assertTrue(player.getRepeatEnabled());
        assertFalse(player.getShuffleEnabled());
        assertFalse(prefs.getBoolean("isSuffle", true));
        player.findViewById(R.id.imgrepeat).performClick();
        assertFalse(player.getRepeatEnabled());
        assertFalse(prefs.getBoolean("isRepeat", true));
        // Shuffle is left on so the next player has to read it back from the preferences.
        player.findViewById(R.id.imgsuffle).performClick();

        // A new player reads the choice back; with shuffle on, next at the last song and previous
        // at the first still pick a song.
        PlayerActivityKt second = openPlayer(main, "106", "101", "102", "106");
        assertTrue(second.getShuffleEnabled());
        assertFalse(second.getRepeatEnabled());
        assertPlaying(second, 2, "Silver Viper");
        // With shuffle on, next at the last entry still starts a song.
        assertControlPlaysASong(second, R.id.imgNext);
        // Clicks next until entry 0 is current, so previous is tested from the first entry.
        while (second.getCurrentIndex() != 0) {
            second.findViewById(R.id.imgNext).performClick();
        }
        assertControlPlaysASong(second, R.id.imgprevious);
        shadowOf(second.getMediaPlayer()).invokeCompletionListener();
        int index = second.getCurrentIndex();
        // With shuffle on, a finished song may be followed by any of the three entries.
        assertTrue(index >= 0 && index < 3);
        assertPlaying(second, index, second.getPlaylist().get(index).name);
    }

    @Test
    public void heartTogglesTheFavouriteAndEachPlaybackRefreshesTheRecentRow() throws Exception {
        Main2Activity main = startApp();
        putSong("iron-titan.mp3");
        putSong("storm-queen.mp3");
        PlayerActivityKt player = openPlayer(main, "101", "101", "102");
        waitFor(() -> recent("101") != null);
        long firstTime = recent("101").time;
        View heart = player.findViewById(R.id.imgfav);
        assertFalse(heart.isSelected());

        heart.performClick();
        waitFor(() -> heart.isSelected());
        assertEquals("Iron Titan", CategoryDatabase.instance.favoriteVideoDao().findFavoriteById("101").name);

        // Moves the clock 5 s so the refreshed recent row gets a later time than the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        player.findViewById(R.id.imgNext).performClick();
        // Entry 102 is not a favourite, so the heart clears; going back to 101 selects it again.
        assertFalse(heart.isSelected());
        waitFor(() -> recent("102") != null);
        player.findViewById(R.id.imgprevious).performClick();
        assertTrue(heart.isSelected());
        waitFor(() -> recent("101").time > firstTime);
        // Playing 101 again updates its recent row rather than adding a second one.
        assertEquals(1, recentRows("101"));

        // A second tap removes the favourite row.
        heart.performClick();
        waitFor(() -> !heart.isSelected());
        assertNull(CategoryDatabase.instance.favoriteVideoDao().findFavoriteById("101"));
    }

    @Test
    public void imagesAndTheVideoIconFollowTheFlagsAndTheIconSearchesTheVideo() throws Exception {
        Main2Activity main = startApp();
        putSong("iron-titan.mp3");
        PlayerActivityKt player = openPlayer(main, "101", "101");
        assertEquals(View.VISIBLE, visibility(player, R.id.imgVideo));
        assertEquals(View.VISIBLE, visibility(player, R.id.imghigh));
        assertEquals(View.VISIBLE, visibility(player, R.id.imglow));

        player.findViewById(R.id.imgVideo).performClick();
        // The video icon sets the search text to "wwe " plus the song name plus " Theme" and opens
        // the video screen.
        assertEquals("wwe Iron Titan Theme", PlayerActivityKt.headertxt);
        assertEquals(Activity_Video_Kt.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        waitFor(() -> recent("101") != null);
        long firstTime = recent("101").time;
        // One second passes so the second playback stamps a later recent time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With both flags off, the video icon and the two image views are hidden, yet the song
        // still plays.
        AppSetting.setShowVideo(app, false);
        AppSetting.setShowImage(app, false);
        PlayerActivityKt plain = openPlayer(main, "101", "101");
        waitFor(() -> recent("101").time > firstTime);
        assertEquals(View.GONE, visibility(plain, R.id.imgVideo));
        assertEquals(View.GONE, visibility(plain, R.id.imghigh));
        assertEquals(View.GONE, visibility(plain, R.id.imglow));
        assertNotNull(plain.getMediaPlayer());
    }

    /** J11: the drawer's Downloads item lists the songs whose files are in the audio folder; a tap plays one. */
    @Test
    public void downloadsListTheSongsInTheAudioFolderAndATapPlaysOne() throws Exception {
        Main2Activity main = startApp();
        putSong("storm-queen.mp3");
        putSong("silver-viper.mp3");
        // A one-byte file in the audio folder that does not appear as a row; only the two copied
        // songs are listed.
        Files.write(new File(FileUtils.getAudioDirectory(app), "not-a-song.mp3").toPath(), new byte[] {1});

        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_download, 0);
        RecyclerView list = main.findViewById(R.id.recycledownload);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Showing Downloads hides the view pager and sets the title.
        assertEquals(View.GONE, main.findViewById(R.id.viewpager).getVisibility());
        assertEquals("Downloads", main.getTitle().toString());
        List<String> rows = rowTexts(list);
        // Sorted before comparing because the order of the rows is not fixed.
        Collections.sort(rows);
        assertEquals(Arrays.asList("Silver Viper | Classic Themes", "Storm Queen | Entrance Themes"), rows);

        // Finds the Storm Queen row by its text, since its position in the list is not known.
        View stormQueen = list.getChildAt(rowTexts(list).indexOf("Storm Queen | Entrance Themes"));
        stormQueen.performClick();
        PlayerActivityKt player = launch(main);
        // The player's playlist is the two downloaded songs, and no download starts because the
        // file is present.
        assertEquals(2, player.getPlaylist().size());
        assertNull(shadowOf(app).getNextStartedService());
        assertPlaying(player, player.getCurrentIndex(), "Storm Queen");
        waitFor(() -> recent("102") != null);
    }
}
