/*
 * Lays a WebView out at the default display's full pixel size and returns a Bitmap built from its
 * drawing cache. It sleeps on the calling thread, so each call blocks for at least half a second.
 */
package com.startapp.truenet.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.webkit.WebView;

public final class ScreenshotUtils {

    public static final Bitmap takeScreenshot(WebView $this$takeScreenshot) throws InterruptedException {

        Bitmap bitmap;
        Context context;
        // Process-wide switch that lets a WebView draw its whole document, not only the visible
        // part.
        WebView.enableSlowWholeDocumentDraw();

        DisplayMetrics metrics = new DisplayMetrics();
        context = $this$takeScreenshot.getContext();
        WindowUtils.windowManager(context).getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Raw pixel sizes are passed as measure specs; their mode bits are zero, so both are
        // UNSPECIFIED specs carrying that size.
        $this$takeScreenshot.measure(width, height);
        $this$takeScreenshot.layout(0, 0, width, height);

        $this$takeScreenshot.setDrawingCacheEnabled(true);
        $this$takeScreenshot.buildDrawingCache(true);

        // waits briefly before reading the drawing cache
        Thread.sleep(500);
        // If the cache is null, createBitmap below throws NullPointerException.
        Bitmap cache = $this$takeScreenshot.getDrawingCache();
        bitmap = Bitmap.createBitmap(cache);

        // Turns the cache back off once the bitmap has been taken from it.
        $this$takeScreenshot.setDrawingCacheEnabled(false);

        return bitmap;
    }
}
