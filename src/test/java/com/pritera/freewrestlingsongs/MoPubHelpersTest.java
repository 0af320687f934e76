/*
 * Exercises two groups of library glue under Robolectric: the MoPub ad helpers and the volley
 * image listeners. The helper tests work on one real banner and its controller, and also on an ad
 * that has no controller. The video test prepares a real media player on a short in-memory MP3,
 * waits until it reports a duration, then checks how a prepared-video runnable sets up the ad's
 * widgets from that duration. The image tests put one request for "key" in flight, fire a listener
 * at the loader, then run the main looper so the loader's batched delivery reaches the recording
 * listener.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media2.common.CallbackMediaItem;
import androidx.media2.common.DataSourceCallback;
import androidx.media2.player.MediaPlayer;

import com.mopub.common.MoPub;
import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.MoPubAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.VastCompanionAdConfig;
import com.mopub.mobileads.VastVideoConfig;
import com.mopub.mobileads.VastVideoViewController;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import ads.mopub.helpers.MoPubAdHelper;
import ads.mopub.helpers.VideoPreparedRunnable;
import app.imageloader.BitmapResponseListener;
import app.imageloader.ImageErrorListener;

/** J18: the MoPub helpers over a banner's controller and a prepared video; J19: the volley image listeners. */
@RunWith(RobolectricTestRunner.class)
public class MoPubHelpersTest {

    /**
     * A fresh banner for each test; JUnit builds a new instance per test method, so extras, size
     * and child views never carry over.
     */
    private final MoPubView banner = new MoPubView(RuntimeEnvironment.getApplication());
    private final AdViewController controller = banner.getAdViewController();

    private static void idleMain() {
        // Runs every task already posted to the main looper; content views are posted there, not
        // added at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void helperKeepsCopiesAndConsentRulesAndLoadsAtTheViewSize() {
        Map<Object, Object> extras = new HashMap<>();
        extras.put("b", 2);
        extras.put("a", 1);
        MoPubAdHelper.INSTANCE.setLocalExtras(banner, extras);
        // Added after the set, so it must not show up later; the helper keeps its own copy of the
        // map it was given.
        extras.put("c", 3);
        Map<Object, Object> copy = MoPubAdHelper.INSTANCE.getLocalExtras(banner);
        // Writing into the returned map must not reach the stored extras either, so each get hands
        // out a new map.
        copy.put("d", 4);
        assertTrue(copy instanceof TreeMap);
        // Inserted as b then a, yet read back as a then b: the copy is a TreeMap, so its string
        // follows key order.
        assertEquals("{a=1, b=2}", MoPubAdHelper.INSTANCE.getLocalExtras(banner).toString());

        MoPubAdHelper.INSTANCE.setUserDataKeywords(banner, "age:30");
        // Without consent the keywords read back as null even though they were set.
        assertNull(MoPubAdHelper.INSTANCE.getUserDataKeywords(banner));
        MoPub.getPersonalInformationManager().grantConsent();
        try {
            assertEquals("age:30", MoPubAdHelper.INSTANCE.getUserDataKeywords(banner));
        } finally {
            // Consent lives in the shared MoPub personal-information manager, so it is revoked in
            // finally to keep later tests from seeing it granted.
            MoPub.getPersonalInformationManager().revokeConsent();
        }

        // Gives the banner a 320 by 50 frame, which loadAd then sends as the requested ad size.
        banner.layout(0, 0, 320, 50);
        MoPubAdHelper.INSTANCE.loadAd(banner);
        assertEquals(new Point(320, 50), controller.getLastRequestedAdSize());
        assertEquals(1, controller.getRequestCount());

        // Pausing and resuming flip the controller's auto-refresh flag off and then back on.
        MoPubAdHelper.INSTANCE.pauseAutoRefresh(banner);
        assertFalse(controller.getAutoRefreshStatus());
        MoPubAdHelper.INSTANCE.resumeAutoRefresh(banner);
        assertTrue(controller.getAutoRefreshStatus());
    }

    @Test
    public void helperToleratesAnAdWithoutController() {
        // An ad whose getAdViewController returns null; every helper call below must return
        // without throwing.
        MoPubAd detached = new MoPubAd() {
            @Override
            public AdViewController getAdViewController() {
                return null;
            }

            @Override
            public Point resolveAdSize() {
                return new Point(320, 50);
            }
        };
        MoPubAdHelper.INSTANCE.setLocalExtras(detached, new HashMap<>());
        MoPubAdHelper.INSTANCE.loadAd(detached);
        MoPubAdHelper.INSTANCE.setAdContentView(detached, new View(RuntimeEnvironment.getApplication()));
        // With no controller the getters fall back: empty extras, width 0, null ad unit id, and
        // false from loadFailUrl.
        assertTrue(MoPubAdHelper.INSTANCE.getLocalExtras(detached).isEmpty());
        assertEquals(0, MoPubAdHelper.INSTANCE.getAdWidth(detached));
        assertNull(MoPubAdHelper.INSTANCE.getAdUnitId(detached));
        assertFalse(MoPubAdHelper.INSTANCE.loadFailUrl(detached, MoPubErrorCode.NO_FILL));
    }

    @Test
    public void contentViewIsPostedIntoTheBannerAtTheAdSize() {
        TextView first = new TextView(RuntimeEnvironment.getApplication());
        MoPubAdHelper.INSTANCE.setAdContentView(banner, first);
        // Nothing is attached yet because the view is added through a posted task.
        assertEquals(0, banner.getChildCount());
        idleMain();
        assertSame(first, banner.getChildAt(0));
        // No ad size has been set on the controller yet, so the view gets WRAP_CONTENT width.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, first.getLayoutParams().width);

        // The size is in dp; the layout params are that size times the display density, for
        // example 640 by 100 pixels at density 2.
        controller.setAdSize(320, 50);
        View second = new View(RuntimeEnvironment.getApplication());
        MoPubAdHelper.INSTANCE.setAdContentView(banner, second);
        idleMain();
        float density = banner.getResources().getDisplayMetrics().density;
        // Still one child, so setting a second content view replaces the first rather than
        // stacking on it.
        assertEquals(1, banner.getChildCount());
        assertSame(second, banner.getChildAt(0));
        assertEquals((int) (320 * density), second.getLayoutParams().width);
        assertEquals((int) (50 * density), second.getLayoutParams().height);
    }

    /** A constant-bitrate MP3 (128 kbit/s, 44.1 kHz) of 300 silent frames: about 7.8 s. */
    private static byte[] silentMp3() {
        // 300 blocks of 417 bytes make 125,100 bytes; only the first three bytes of each block are
        // set and the rest stay zero.
        byte[] data = new byte[300 * 417];
        for (int frame = 0; frame < 300; frame++) {
            data[frame * 417] = (byte) 0xFF;
            data[frame * 417 + 1] = (byte) 0xFB;
            data[frame * 417 + 2] = (byte) 0x90;
        }
        return data;
    }

    @Test
    public void preparedVideoCalibratesTheWidgetsWithThePlayersDuration() throws Exception {
        byte[] mp3 = silentMp3();
        MediaPlayer player = new MediaPlayer(RuntimeEnvironment.getApplication());
        player.setMediaItem(new CallbackMediaItem.Builder(new DataSourceCallback() {
            @Override
            public int readAt(long position, byte[] buffer, int offset, int size) {
                // A read at or past the end returns -1, which the data-source callback takes as
                // end of data.
                if (position >= mp3.length) {
                    return -1;
                }
                // Clamps the read to what is left; for example position 125,000 with size 4096
                // copies 100 bytes.
                int count = (int) Math.min(size, mp3.length - position);
                System.arraycopy(mp3, (int) position, buffer, offset, count);
                return count;
            }

            @Override
            public long getSize() {
                return mp3.length;
            }

            @Override
            public void close() {
            }
        }).build());
        player.prepare();
        // Polls until preparation reports a duration, moving the Robolectric clock 20 ms on each
        // check so time-based work can move on while the test waits.
        AppTestSupport.waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            return player.getDuration() > 0;
        });
        long duration = player.getDuration();
        // A tolerance window around the expected length; the failure message is the measured
        // duration.
        assertTrue(String.valueOf(duration), duration > 7700 && duration < 7900);

        VastVideoConfig config = new VastVideoConfig();
        config.setDiskMediaFileUrl("file:///ads/video.mp4");
        VastVideoViewController video = new VastVideoViewController(RuntimeEnvironment.getApplication(), player, config);
        // Run directly on the test thread, so its effects can be checked as soon as it returns.
        new VideoPreparedRunnable(player, video, Executors.newSingleThreadExecutor()).run();
        assertEquals(duration, video.externalViewabilitySessionManager.getVideoDuration());
        // The progress bar's skip offset and the radial countdown both equal this default close
        // delay, not the video's duration.
        int closeDelay = VastVideoViewController.DEFAULT_VIDEO_DURATION_FOR_CLOSE_BUTTON;
        assertEquals((int) duration, video.getProgressBarWidget().getDuration());
        assertEquals(closeDelay, video.getProgressBarWidget().getSkipOffset());
        assertEquals(closeDelay, video.getRadialCountdownWidget().getInitialCountdownMilliseconds());
        assertEquals(View.VISIBLE, video.getRadialCountdownWidget().getVisibility());
        // Without a companion ad, the blurred last frame comes from the config's disk media file
        // URL.
        assertEquals("file:///ads/video.mp4", video.getBlurredLastVideoFrameUrl());
        assertTrue(video.isCalibrationDone());

        // with a companion ad there is no blurred last frame
        VastVideoViewController withCompanion = new VastVideoViewController(RuntimeEnvironment.getApplication(), player, config);
        // Setting the companion config is the only difference from the first controller; it makes
        // the blurred-frame URL null.
        withCompanion.vastCompanionAdConfig = new VastCompanionAdConfig();
        new VideoPreparedRunnable(player, withCompanion, Executors.newSingleThreadExecutor()).run();
        assertNull(withCompanion.getBlurredLastVideoFrameUrl());
        assertTrue(withCompanion.isCalibrationDone());
        player.close();
    }

    /** An image loader whose cache is a map, with one in-flight request for "key" whose listener records what it gets. */
    private final Map<String, Bitmap> cache = new HashMap<>();
    /**
     * Everything the in-flight request's listener receives, either a bitmap or a VolleyError, in
     * the order it arrives.
     */
    private final List<Object> delivered = new ArrayList<>();
    private final ImageLoader loader = new ImageLoader(new ImageLoader.ImageCache() {
        @Override
        public Bitmap getBitmap(String url) {
            return cache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            cache.put(url, bitmap);
        }
    });

    private void startRequest() {
        // Places one batched request under "key" in the loader's in-flight map, as if a load had
        // been started; the listeners below are expected to find it there.
        loader.mInFlightRequests.put("key", new ImageLoader.BatchedImageRequest(new ImageLoader.ImageContainer(null, "http://images/a.png",
                new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        delivered.add(response.getBitmap());
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        delivered.add(error);
                    }
                })));
    }

    private void deliverBatch() {
        // Lets 100 ms of main-looper time pass, enough for the loader's delayed batch delivery to
        // reach the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void bitmapResponseIsCachedAndCompletesTheRequest() {
        startRequest();
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The listener caches the bitmap under its key and takes the request out of the in-flight
        // map.
        new BitmapResponseListener(loader, "key").onResponse(bitmap);
        assertSame(bitmap, cache.get("key"));
        assertTrue(loader.mInFlightRequests.isEmpty());
        deliverBatch();
        // The listener hears of the bitmap only after the batch runs, and exactly once.
        assertEquals(1, delivered.size());
        assertSame(bitmap, delivered.get(0));

        // a late response for a request no longer in flight is only cached
        Bitmap late = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // No request is in flight for "key" now, so this response only replaces the cached bitmap.
        new BitmapResponseListener(loader, "key").onResponse(late);
        deliverBatch();
        assertSame(late, cache.get("key"));
        assertEquals(1, delivered.size());
    }

    @Test
    public void errorFailsTheRequestAndCachesNothing() {
        startRequest();
        VolleyError error = new VolleyError("404");
        // An error removes the in-flight request and is delivered as the same VolleyError object,
        // with nothing put in the cache.
        new ImageErrorListener(loader, "key").onErrorResponse(error);
        assertTrue(loader.mInFlightRequests.isEmpty());
        deliverBatch();
        assertEquals(1, delivered.size());
        assertSame(error, delivered.get(0));
        assertTrue(cache.isEmpty());
    }
}
