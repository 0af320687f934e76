/*
 * Drives ImageLoader2 under Robolectric against a cover address and a throwaway local HTTP host,
 * and listens on the default EventBus for PlaceholderFlag events. FlagCounter is registered before
 * each test and unregistered after it, so counts do not leak between tests. Each view is a
 * fixed-size ImageView, and a load counts as finished once the view shows a drawable or its Glide
 * request is no longer running. The tests pin three outcomes: an empty URL shows the default
 * avatar, a failed plain load falls back to it, and 402 failures are counted with a flag posted
 * once.
 */
package com.pritera.freewrestlingsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import app.listeners.state.ImageLoader2;
import app.model.PlaceholderFlag;

/** J21: ImageLoader2 and its payment-error listener. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest extends AppTestSupport {
    /**
     * A fixed local address where cover.png is expected to load and missing.png to fail.
     */
    static final String COVER = "http://127.0.0.1:8089/songs/cover.png";

    /** Counts the PlaceholderFlag events posted on the event bus. */
    public static class FlagCounter {
        int flags;

        @Subscribe
        public void onFlag(PlaceholderFlag flag) {
            flags++;
        }
    }

    final FlagCounter counter = new FlagCounter();

    @Before
    public void listen() {
        EventBus.getDefault().register(counter);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(counter);
    }

    ImageView imageView() {
        ImageView view = new ImageView(app);
        // Fixed 100x100 layout params give Glide a target size at once, so a request does not wait
        // for a layout pass that never runs here.
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        return view;
    }

    @Test
    public void emptyUrlShowsTheDefaultAvatarWithoutARequest() {
        // Both the empty string and null are treated as no URL.
        for (String url : new String[] {"", null}) {
            ImageView view = imageView();
            ImageLoader2.loadImage(url, view, null);
            assertEquals(R.drawable.user_default, shadowOf(view.getDrawable()).getCreatedFromResId());
            // The helper target reads the request Glide keeps on the view; null means no load was
            // ever started.
            assertNull(new BitmapImageViewTarget(view).getRequest());
        }
    }

    @Test
    public void glideLoadsTheCoverAndAFailedLoadFallsBackToTheAvatar() throws Exception {
        // The caller's progress bar goes once the cover is shown, or once it failed.
        ImageView cover = imageView();
        ProgressBar coverProgress = new ProgressBar(app);
        ImageLoader2.loadImage(COVER, cover, coverProgress);
        // Once the cover's bitmap is shown, the caller's progress bar is set to GONE.
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() > 0);
        assertEquals(View.GONE, coverProgress.getVisibility());

        ImageView scaled = imageView();
        scaled.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.loadImageWithScale(COVER, scaled);
        waitFor(() -> scaled.getDrawable() instanceof BitmapDrawable);

        ImageView missing = imageView();
        ProgressBar missingProgress = new ProgressBar(app);
        ImageLoader2.loadImage("http://127.0.0.1:8089/songs/missing.png", missing, missingProgress);
        waitFor(() -> missing.getDrawable() != null);
        // A failed load with a progress bar shows the default avatar and also hides the bar.
        assertEquals(R.drawable.user_default, shadowOf(missing.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, missingProgress.getVisibility());

        // A real failure with another message posts nothing.
        ImageView missingScaled = imageView();
        // The scaled variant shows nothing on failure, and since the failure is not a 402 it
        // neither posts a flag nor counts.
        ImageLoader2.loadImageWithScale("http://127.0.0.1:8089/songs/missing.png", missingScaled);
        waitFor(() -> !new BitmapImageViewTarget(missingScaled).getRequest().isRunning());
        assertNull(missingScaled.getDrawable());
        assertEquals(0, counter.flags);
        // paymentRequiredCount is static, so this check relies on no earlier test in the run
        // having counted a 402.
        assertEquals(0, ImageLoader2.paymentRequiredCount);
    }

    @Test
    public void onlyTheFirstPaymentRequiredFailurePostsThePlaceholderFlag() throws Exception {
        // A cover host that answers every request with 402; the JDK sends the reason "Payment Required".
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            exchange.sendResponseHeaders(402, -1);
            exchange.close();
        });
        host.start();
        try {
            for (int i = 0; i < 2; i++) {
                ImageView view = imageView();
                // Each pass uses its own path, so both loads are separate requests that each get
                // the 402.
                ImageLoader2.loadImageWithScale("http://127.0.0.1:" + host.getAddress().getPort() + "/cover" + i + ".png", view);
                waitFor(() -> !new BitmapImageViewTarget(view).getRequest().isRunning());
            }
        } finally {
            // Stopping in finally frees the port even when a wait fails.
            host.stop(0);
        }
        // Both failures are counted, yet only the first posts the flag.
        assertEquals(1, counter.flags);
        assertEquals(2, ImageLoader2.paymentRequiredCount);
    }
}
