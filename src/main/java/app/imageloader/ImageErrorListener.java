/*
 * Volley error callback bound to one cache key; it attaches the error to the batched request
 * pending for that key and passes that request to batchResponse.
 */
package app.imageloader;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageErrorListener implements Response.ErrorListener {

    public final ImageLoader imageLoader;

    public final String cacheKey;

    public ImageErrorListener(final ImageLoader imageLoader, final String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    // Hands the error to the in-flight request waiting on this key.
    @Override
    public void onErrorResponse(final VolleyError error) {
        // Unlike the success path, nothing is cached; if no request is pending, the error is
        // dropped.
        ImageLoader.BatchedImageRequest request = this.imageLoader.mInFlightRequests.remove(this.cacheKey);
        if (request != null) {
            request.setError(error);
            this.imageLoader.batchResponse(this.cacheKey, request);
        }

    }

}
