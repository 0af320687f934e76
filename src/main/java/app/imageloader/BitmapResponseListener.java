/*
 * Volley success callback bound to one cache key; it fills the loader's cache and completes the
 * batched request pending for that key.
 */
package app.imageloader;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class BitmapResponseListener implements Response.Listener<Bitmap> {

    public final ImageLoader imageLoader;

    public final String cacheKey;

    public BitmapResponseListener(final ImageLoader imageLoader, final String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    // Caches the bitmap, then hands it to the in-flight request waiting on this key.
    @Override
    public void onResponse(final Bitmap response) {
        this.imageLoader.mCache.putBitmap(this.cacheKey, response);
        // Removing the entry, not just reading it, clears the key's in-flight state; null means
        // nothing is pending, so only the cache write takes effect.
        ImageLoader.BatchedImageRequest request = this.imageLoader.mInFlightRequests.remove(this.cacheKey);
        if (request != null) {
            request.mResponseBitmap = response;
            this.imageLoader.batchResponse(this.cacheKey, request);
        }
    }
}
