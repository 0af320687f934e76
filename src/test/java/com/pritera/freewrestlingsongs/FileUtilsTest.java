/*
 * Exercises the static helpers of FileUtils under Robolectric with concrete inputs: precondition
 * checks, duration text, a version table in an in-memory SQLite database, Glide image-header
 * parsing through a list of parsers, URI, size and MediaFormat rules, and context helpers for
 * storage, toasts, connectivity, screen size and tracing. Two small byte arrays serve as image
 * inputs. FixedParser and unmarkable() build parser chains and streams that show how FileUtils
 * hands the same data to one parser after another. Each test builds its own inputs, and the
 * database test closes the databases it opens.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.exoplayer2.database.DatabaseIOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrace;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.listeners.state.FileUtils;

/** J20: the FileUtils helpers on real input. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    /** A JPEG whose EXIF block gives orientation 6 (rotate 90). */
    static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x22, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0x00, 0x2A, 0, 0, 0, 8,
            0x00, 0x01, 0x01, 0x12, 0x00, 0x03, 0, 0, 0, 1, 0x00, 0x06, 0, 0, 0, 0, 0, 0,
            0xFF, 0xD9);
    /** A PNG header whose IHDR colour type 6 means RGBA. */
    static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0);

    /**
     * Narrows each int to a byte by a plain cast, so a value from 0x80 to 0xFF becomes a negative
     * byte with the same bit pattern; this lets the arrays above be written with unsigned hex and
     * char literals.
     */
    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /** A parser that reads a few bytes (moving the stream on), then gives a fixed answer; counts its calls. */
    static class FixedParser implements ImageHeaderParser {
        /**
         * Fixed answer for getType, returned whatever the stream holds.
         */
        final ImageType type;
        /**
         * Fixed answer for getOrientation, returned whatever the stream holds.
         */
        final int orientation;
        /**
         * Counts calls to both stream methods together, so one type lookup plus one orientation
         * lookup gives 2, and a parser that is never consulted stays at 0.
         */
        int calls;

        FixedParser(ImageType type, int orientation) {
            this.type = type;
            this.orientation = orientation;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            calls++;
            // Reads up to ten bytes and drops them, so the stream has moved on when this parser
            // gives up; a caller that passed the same stream straight to the next parser would
            // hand it data that no longer starts at the header.
            is.read(new byte[10]);
            return type;
        }

        @Override
        public ImageType getType(ByteBuffer bb) {
            // The ByteBuffer variants throw, so any path through FileUtils that used them would
            // fail the test instead of passing silently.
            throw new UnsupportedOperationException();
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
            calls++;
            is.read(new byte[10]);
            return orientation;
        }

        @Override
        public int getOrientation(ByteBuffer bb, ArrayPool pool) {
            throw new UnsupportedOperationException();
        }
    }

    /** A stream that offers no mark/reset. */
    static InputStream unmarkable(byte[] data) {
        // The wrapper reports markSupported as false, ignores mark and throws on reset, so the
        // stream cannot rewind itself; the header tests still expect the second parser to see the
        // bytes from the start.
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }

            @Override
            public void mark(int limit) {
            }

            @Override
            public void reset() throws IOException {
                throw new IOException("mark/reset not supported");
            }
        };
    }

    @Test
    public void checksThrowTheirExceptionsAndPassValidValues() {
        FileUtils.checkArgument(true);
        FileUtils.checkArgument(true, "unused");
        FileUtils.checkState(true);
        // Without a message the exception's getMessage is null; with a message object the text is
        // its string form, so 42 comes back as "42" and 7 as "7".
        assertEquals(null, assertThrows(IllegalArgumentException.class, () -> FileUtils.checkArgument(false)).getMessage());
        assertEquals("bad size", assertThrows(IllegalArgumentException.class, () -> FileUtils.checkArgument(false, "bad size")).getMessage());
        assertEquals("42", assertThrows(IllegalArgumentException.class, () -> FileUtils.checkArgument(false, (Object) 42)).getMessage());
        assertEquals(null, assertThrows(IllegalStateException.class, () -> FileUtils.checkState(false)).getMessage());
        assertEquals("7", assertThrows(IllegalStateException.class, () -> FileUtils.checkState(false, (Object) 7)).getMessage());

        // With the bounds 0 and 3, indexes 0 and 2 come back unchanged while 3 and -1 throw
        // IndexOutOfBoundsException, so the upper bound is exclusive.
        assertEquals(0, FileUtils.checkElementIndex(0, 0, 3));
        assertEquals(2, FileUtils.checkElementIndex(2, 0, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> FileUtils.checkElementIndex(3, 0, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> FileUtils.checkElementIndex(-1, 0, 3));

        String value = "value";
        // checkNotNull returns the very instance it was given, and a null argument gives
        // IllegalStateException rather than NullPointerException.
        assertSame(value, FileUtils.checkNotNull(value));
        assertThrows(IllegalStateException.class, () -> FileUtils.checkNotNull(null));
    }

    @Test
    public void formatDurationShowsMinutesAndSecondsOnly() {
        // The argument is in milliseconds: 180000 is 3 minutes, so "03:00".
        assertEquals("03:00", FileUtils.formatDuration(180_000));
        // 59999 ms is 59.999 s and shows as "00:59", so seconds are truncated, not rounded.
        assertEquals("00:59", FileUtils.formatDuration(59_999));
        // 3725000 ms is 1 h 2 min 5 s, yet the text is "02:05": hours are dropped and only the
        // minutes within the hour remain.
        assertEquals("02:05", FileUtils.formatDuration(3_725_000));
        // Zero and negative durations both give an empty string instead of "00:00".
        assertEquals("", FileUtils.formatDuration(0));
        assertEquals("", FileUtils.formatDuration(-1_000));
    }

    @Test
    public void versionTableStoresOneVersionPerFeatureAndInstance() throws Exception {
        // create(null) opens an in-memory database, so the test starts with no tables and leaves
        // nothing on disk.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        assertFalse(FileUtils.tableExists(db, "ExoPlayerVersions"));
        // Reading before the table exists gives -1 instead of throwing.
        assertEquals(-1, FileUtils.getExoPlayerVersion(db, 1, "a"));

        // The first put creates the ExoPlayerVersions table on demand.
        FileUtils.putExoPlayerVersion(db, 1, "a", 5);
        assertTrue(FileUtils.tableExists(db, "ExoPlayerVersions"));
        assertEquals(5, FileUtils.getExoPlayerVersion(db, 1, "a"));
        // The key is the pair of feature and instance uid: another uid with the same feature, or
        // another feature with the same uid, both read -1.
        assertEquals(-1, FileUtils.getExoPlayerVersion(db, 1, "b"));
        assertEquals(-1, FileUtils.getExoPlayerVersion(db, 2, "a"));

        // A second put for (1, "a") replaces 5 with 7, and the count of 2 rows below shows it
        // replaced the row instead of adding a duplicate.
        FileUtils.putExoPlayerVersion(db, 1, "a", 7);
        FileUtils.putExoPlayerVersion(db, 2, "a", 9);
        assertEquals(7, FileUtils.getExoPlayerVersion(db, 1, "a"));
        assertEquals(9, FileUtils.getExoPlayerVersion(db, 2, "a"));
        assertEquals(2, android.database.DatabaseUtils.queryNumEntries(db, "ExoPlayerVersions"));
        db.close();

        // A table of that name without the version column: SQL errors come back wrapped.
        SQLiteDatabase broken = SQLiteDatabase.create(null);
        // A table of the right name lacking the version column makes the SQL fail on both read and
        // write, and each failure reaches the caller as DatabaseIOException with the SQLException
        // as its cause.
        broken.execSQL("CREATE TABLE ExoPlayerVersions (feature INTEGER, instance_uid TEXT)");
        DatabaseIOException read = assertThrows(DatabaseIOException.class, () -> FileUtils.getExoPlayerVersion(broken, 1, "a"));
        assertTrue(read.getCause() instanceof SQLException);
        DatabaseIOException write = assertThrows(DatabaseIOException.class, () -> FileUtils.putExoPlayerVersion(broken, 1, "a", 1));
        assertTrue(write.getCause() instanceof SQLException);
        broken.close();
    }

    @Test
    public void headerParsersAreAskedInOrderOnARewoundStreamAndTheFirstAnswerWins() throws Exception {
        // The pool is only passed through to the parsers' getOrientation calls.
        ArrayPool pool = new LruArrayPool();
        ImageHeaderParser glide = new DefaultImageHeaderParser();

        // Glide's own parser alone reads the PNG bytes as PNG_A, the JPEG bytes as JPEG, and the
        // JPEG's orientation as 6.
        assertEquals(ImageType.PNG_A, FileUtils.getImageType(Collections.singletonList(glide), new ByteArrayInputStream(PNG), pool));
        assertEquals(ImageType.JPEG, FileUtils.getImageType(Collections.singletonList(glide), new ByteArrayInputStream(JPEG), pool));
        assertEquals(6, FileUtils.getImageOrientation(Collections.singletonList(glide), new ByteArrayInputStream(JPEG), pool));

        // A parser without an answer moves the stream, yet the next one reads it from the start,
        // also when the stream itself cannot be marked.
        FixedParser unsure = new FixedParser(ImageType.UNKNOWN, -1);
        List<ImageHeaderParser> unsureFirst = Arrays.asList(unsure, glide);
        // The unsure parser consumes ten bytes and answers UNKNOWN, yet Glide's parser still
        // identifies the header from an unmarkable stream, so FileUtils gives each later parser
        // the data from its first byte without relying on the stream's own reset.
        assertEquals(ImageType.PNG_A, FileUtils.getImageType(unsureFirst, unmarkable(PNG), pool));
        assertEquals(6, FileUtils.getImageOrientation(unsureFirst, unmarkable(JPEG), pool));
        // One call from getImageType and one from getImageOrientation make 2.
        assertEquals(2, unsure.calls);

        // The first answer wins; later parsers are not asked.
        FixedParser gif = new FixedParser(ImageType.GIF, 3);
        List<ImageHeaderParser> glideFirst = Arrays.asList(glide, gif);
        // Glide's parser answers first, so the GIF parser is never called and its count stays 0.
        assertEquals(ImageType.JPEG, FileUtils.getImageType(glideFirst, new ByteArrayInputStream(JPEG), pool));
        assertEquals(6, FileUtils.getImageOrientation(glideFirst, new ByteArrayInputStream(JPEG), pool));
        assertEquals(0, gif.calls);
        // For the PNG bytes Glide's parser finds no orientation, so the next parser is asked and
        // its fixed 3 is returned.
        assertEquals(3, FileUtils.getImageOrientation(glideFirst, new ByteArrayInputStream(PNG), pool));

        // No stream, no parser or no answer.
        assertEquals(ImageType.UNKNOWN, FileUtils.getImageType(glideFirst, null, pool));
        assertEquals(-1, FileUtils.getImageOrientation(glideFirst, null, pool));
        // An empty parser list gives the same defaults, as does a list whose only parser answers
        // UNKNOWN.
        assertEquals(ImageType.UNKNOWN, FileUtils.getImageType(Collections.emptyList(), new ByteArrayInputStream(PNG), pool));
        assertEquals(-1, FileUtils.getImageOrientation(Collections.emptyList(), new ByteArrayInputStream(JPEG), pool));
        assertEquals(ImageType.UNKNOWN, FileUtils.getImageType(Collections.singletonList(unsure), new ByteArrayInputStream(PNG), pool));
    }

    @Test
    public void uriSizeAndMediaFormatRules() {
        // Only a content URI with the authority "media" counts; another authority, or a file URI
        // whose path merely starts with "media", does not, and null gives false.
        assertTrue(FileUtils.isMediaStoreUri(Uri.parse("content://media/external/audio/media/12")));
        assertFalse(FileUtils.isMediaStoreUri(Uri.parse("content://downloads/12")));
        assertFalse(FileUtils.isMediaStoreUri(Uri.parse("file:///media/song.mp3")));
        assertFalse(FileUtils.isMediaStoreUri(null));

        // Width is accepted up to 512 and height up to 384, both inclusive, as 513 and 385 fail.
        assertTrue(FileUtils.isValidSize(512, 384));
        // Zero and small negative values pass, while Integer.MIN_VALUE in either position fails.
        assertTrue(FileUtils.isValidSize(0, -5));
        assertFalse(FileUtils.isValidSize(513, 384));
        assertFalse(FileUtils.isValidSize(512, 385));
        assertFalse(FileUtils.isValidSize(Integer.MIN_VALUE, 10));
        assertFalse(FileUtils.isValidSize(10, Integer.MIN_VALUE));

        MediaFormat format = new MediaFormat();
        // Buffer i of the list is stored under "csd-i", so two arrays fill csd-0 and csd-1 and no
        // csd-2 is written.
        FileUtils.setCsdBuffers(format, Arrays.asList(new byte[] {1, 2}, new byte[] {3}));
        assertEquals(ByteBuffer.wrap(new byte[] {1, 2}), format.getByteBuffer("csd-0"));
        assertEquals(ByteBuffer.wrap(new byte[] {3}), format.getByteBuffer("csd-1"));
        assertFalse(format.containsKey("csd-2"));
        // -1 is skipped, leaving the key absent, while 0 is stored.
        FileUtils.setIntegerIfValid(format, MediaFormat.KEY_WIDTH, -1);
        assertFalse(format.containsKey(MediaFormat.KEY_WIDTH));
        FileUtils.setIntegerIfValid(format, MediaFormat.KEY_WIDTH, 0);
        assertEquals(0, format.getInteger(MediaFormat.KEY_WIDTH));
    }

    @Test
    public void contextHelpers() {
        Application app = RuntimeEnvironment.getApplication();

        // The audio directory is named Audios and sits two levels below getExternalFilesDir(null),
        // and the call creates it on disk.
        File audio = FileUtils.getAudioDirectory(app);
        assertEquals(app.getExternalFilesDir(null), audio.getParentFile().getParentFile());
        assertEquals("Audios", audio.getName());
        assertTrue(audio.isDirectory());
        // Deleting the empty directory and asking again shows that each call recreates it when it
        // is missing.
        assertTrue(audio.delete());
        assertTrue(FileUtils.getAudioDirectory(app).isDirectory());

        FileUtils.showToast(app, "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        // showToast uses the short toast duration.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        // Robolectric starts with an active network; clearing the active network info makes the
        // check return false.
        assertTrue(FileUtils.isNetworkConnected(app));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(FileUtils.isNetworkConnected(app));

        // On an Activity the sizes match its display metrics, while on the Application both come
        // back as 0.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.heightPixels, FileUtils.getScreenHeight(activity));
        assertEquals(metrics.widthPixels, FileUtils.getScreenWidth(activity));
        assertEquals(0, FileUtils.getScreenHeight(app));
        assertEquals(0, FileUtils.getScreenWidth(app));

        // Begin pushes the named section that ShadowTrace records, and end pops it, leaving no
        // open section.
        FileUtils.beginTraceSection("load");
        assertEquals("load", ShadowTrace.getCurrentSections().peek());
        FileUtils.endTraceSection();
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
