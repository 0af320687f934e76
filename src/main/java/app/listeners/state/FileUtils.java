/*
 * Static helpers used across the app, in several groups. Precondition checks throw unchecked
 * exceptions. Trace sections and storage paths depend on the API level. Screen sizes are read from
 * an Activity. Glide header parsers are run one after another over a single marked stream, using
 * the OrientationReader and TypeReader classes below, which rewind it between parsers. A small
 * SQLite table keeps one version number per feature and instance id, and tableExists guards reads
 * from it. The rest fill in MediaFormat keys, format durations and show toasts.
 */
package app.listeners.state;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import android.os.Build;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.exoplayer2.database.DatabaseIOException;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public class FileUtils {
    /**
     * Trace.beginSection exists only from API 18 (JELLY_BEAN_MR2), so on older devices this does
     * nothing. Each call should be matched by endTraceSection on the same thread.
     */
    public static void beginTraceSection(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(str);
        }
    }


    /**
     * Throws with no message. The overloads below attach one.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }


    /**
     * Because of String.valueOf, a null message becomes the text "null". A String argument binds
     * to the overload below instead.
     */
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean condition, String str) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * The valid range is half-open, [start, end). With start 0 and end 3, the values 0, 1 and 2
     * are returned and 3 throws. The index is returned so the check can be used inline.
     */
    public static int checkElementIndex(int index, int start, int end) {
        if (index < start || index >= end) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * A null argument throws IllegalStateException rather than NullPointerException. The
     * annotation tells the Checker Framework the argument is non-null once the call returns.
     */
    @EnsuresNonNull({"#1"})
    public static <T> T checkNotNull(T t) {
        if (t != null) {
            return t;
        }
        throw new IllegalStateException();
    }

    public static void endTraceSection() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    /**
     * On Android Q and later the folder sits under the app's own external files directory. Before
     * Q it sits under the shared external storage root. The result of mkdirs is not checked, so a
     * failed create still returns the path.
     */
    public static File getAudioDirectory(Context context) {
        final File f = new File(Environment.getExternalStorageDirectory(),
                "FreeWrestling/" + "Audios");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            File f2 = new File(context.getExternalFilesDir(null),
                    "FreeWrestling/" + "Audios");
            if (!f2.exists()) {
                f2.mkdirs();
            }
            return f2;
        } else {


            if (!f.exists()) {

                f.mkdirs();
            }

            return f;
        }

    }


    /**
     * The context must be an Activity. Any other context throws ClassCastException inside the try,
     * and the method returns 0.
     */
    public static int getScreenHeight(Context context) {

        Display display;
        try {
            DisplayMetrics outMetrics = new DisplayMetrics();
            display = ((Activity) context).getWindowManager().getDefaultDisplay();
            display.getMetrics(outMetrics);

            return outMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getImageOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        // A null stream reports -1, the same value as when no parser can tell.
        if (inputStream == null) {
            return -1;
        }

        // Each parser reads from the current position, so the stream must be able to rewind. A
        // stream without mark support is wrapped in Glide's buffered stream, which takes its
        // buffers from the pool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The read limit is 5 × 1024 × 1024 bytes. A parser may read up to that much and still be
        // rewound by the reader's reset.
        inputStream.mark(5242880);
        return getParsedOrientation(list, new OrientationReader(inputStream, arrayPool));
    }

    /**
     * Parsers are asked in list order, and the first answer other than -1 wins. An empty list, or
     * a list where every parser answers -1, gives -1.
     */
    public static int getParsedOrientation(List<ImageHeaderParser> list, OrientationReader reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = reader.getOrientation(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }


    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        // A null stream is reported as UNKNOWN instead of throwing.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        return getImageTypeFromParsers(list, new TypeReader(inputStream));
    }

    /**
     * The first parser to answer something other than UNKNOWN decides. An empty list gives
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromParsers(List<ImageHeaderParser> list, TypeReader reader) throws IOException {
        ImageHeaderParser.ImageType type;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            type = reader.getType(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return  ImageHeaderParser.ImageType.UNKNOWN;

    }


    /**
     * Returns -1 when the table is absent or holds no row for this feature and instance id.
     * SQLException is wrapped in DatabaseIOException.
     */
    public static int getExoPlayerVersion(SQLiteDatabase write_db, int feature, String instanceUid) throws DatabaseIOException {
        try {
            // Querying a table that does not exist would throw, so existence is checked first.
            if (!tableExists(write_db, "ExoPlayerVersions")) {
                return -1;
            }
            // The table's primary key is (feature, instance_uid), so at most one row matches. The
            // cursor is closed by try-with-resources.
            try (Cursor query = write_db.query("ExoPlayerVersions", new String[]{"version"}, "feature = ? AND instance_uid = ?", new String[]{Integer.toString(feature), instanceUid}, null, null, null)) {
                if (query.getCount() == 0) {
                    return -1;
                }
                // Moves from before the first row onto the single match.
                query.moveToNext();
                return query.getInt(0);
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    /**
     * As with the height, a non-Activity context yields 0.
     */
    public static int getScreenWidth(Context context) {

        Display display;
        try {
            DisplayMetrics outMetrics = new DisplayMetrics();
            display = ((Activity) context).getWindowManager().getDefaultDisplay();
            display.getMetrics(outMetrics);

            return outMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static void setIntegerIfValid(MediaFormat mediaFormat, String key, int value) {
        // -1 marks a value that is not set, so the key is left out rather than stored as -1.
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }


    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever the system reports an active network, whether or not that network can
        // reach a server.
        return conMgr.getActiveNetworkInfo() != null;
    }

    /**
     * Keeps only the minutes within the hour and the seconds within the minute, and drops the
     * hours. For 3,725,000 ms: 62 minutes minus 60 gives 2, and 3725 seconds minus 3720 gives 5,
     * so the result is "02:05". Zero or negative input returns "".
     */
    public static String formatDuration(long milliSeconds) {
        String mDuration = "";
        if (milliSeconds > 0) {
            mDuration = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                    TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
            );
        }
        return mDuration;
    }

    public static void setCsdBuffers(MediaFormat mediaFormat, List<byte[]> list) {
        // The keys are numbered from the list order, as csd-0, csd-1 and so on. ByteBuffer.wrap
        // shares each array rather than copying it.
        for (int i = 0; i < list.size(); i++) {
            StringBuilder key = new StringBuilder("csd-");
            key.append(i);
            mediaFormat.setByteBuffer(key.toString(), ByteBuffer.wrap(list.get(i)));
        }
    }

    public static void putExoPlayerVersion(SQLiteDatabase write_db, int feature, String instanceUid, int version) throws DatabaseIOException {
        try {
            // The table is created on first write, so getExoPlayerVersion must treat a missing
            // table as no version.
            write_db.execSQL("CREATE TABLE IF NOT EXISTS ExoPlayerVersions (feature INTEGER NOT NULL,instance_uid TEXT NOT NULL,version INTEGER NOT NULL,PRIMARY KEY (feature, instance_uid))");
            ContentValues contentValues = new ContentValues();
            contentValues.put("feature", Integer.valueOf(feature));
            contentValues.put("instance_uid", instanceUid);
            contentValues.put("version", Integer.valueOf(version));
            // A row with the same feature and instance_uid is replaced, which keeps a single
            // version per pair. Other failures surface as SQLException and are wrapped.
            write_db.replaceOrThrow("ExoPlayerVersions", null, contentValues);
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }


    public static boolean tableExists(SQLiteDatabase write_db, String tableName) {
        // Counts rows in sqlite_master whose tbl_name matches. Any count above zero means true.
        return DatabaseUtils.queryNumEntries(write_db, "sqlite_master", "tbl_name = ?", new String[]{tableName}) > 0;
    }

    public static boolean isValidSize(int width, int height) {
        // Integer.MIN_VALUE in either dimension fails. Otherwise both bounds are inclusive:
        // 512×384 passes and 513×1 fails.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;


    }



    /**
     * Asks one parser for the orientation of a marked stream, then rewinds the stream for the next
     * parser.
     */
    public static final class OrientationReader {
        private final InputStream inputStream;
        private final ArrayPool arrayPool;

        public OrientationReader(InputStream inputStream, ArrayPool arrayPool) {
            this.inputStream = inputStream;
            this.arrayPool = arrayPool;
        }

        /**
         * The reset in finally rewinds to the mark even when the parser throws. It needs a mark
         * set beforehand, otherwise reset throws IOException.
         */
        public int getOrientation(ImageHeaderParser parser) throws IOException {
            try {
                return parser.getOrientation(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }
        }
    }

    /**
     * Asks one parser for the image type of a marked stream, then rewinds the stream for the next
     * parser.
     */
    public static final class TypeReader {
        private final InputStream inputStream;

        public TypeReader(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        /**
         * The stream is rewound whether or not the parser succeeds, so the next parser starts at
         * the mark.
         */
        public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
            try {
                return parser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
        }
    }
}
