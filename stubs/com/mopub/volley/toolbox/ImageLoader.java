// Stand-in for the MoPub SDK's bundled volley com.mopub.volley.toolbox.ImageLoader (not served):
// the cache, the in-flight requests and the batched delivery of their results; no request queue.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageLoader {

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    public interface ImageListener extends Response.ErrorListener {
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    public final ImageCache mCache;
    /**
     * Public here, unlike volley's private map, but nothing in this stub adds to it, since it has
     * no get method to start and register requests.
     */
    public final HashMap<String, BatchedImageRequest> mInFlightRequests = new HashMap<>();
    private final HashMap<String, BatchedImageRequest> mBatchedResponses = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mBatchResponseDelayMs = 100;
    private Runnable mRunnable;

    public ImageLoader(ImageCache imageCache) {
        mCache = imageCache;
    }

    // Responses arriving within the delay are handed to their listeners together, on the main
    // thread.
    public void batchResponse(String cacheKey, BatchedImageRequest request) {
        mBatchedResponses.put(cacheKey, request);
        if (mRunnable == null) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    for (BatchedImageRequest bir : mBatchedResponses.values()) {
                        for (ImageContainer container : bir.mContainers) {
                            if (container.mListener == null) {
                                continue;
                            }
                            if (bir.getError() == null) {
                                container.mBitmap = bir.mResponseBitmap;
                                container.mListener.onResponse(container, false);
                            } else {
                                container.mListener.onErrorResponse(bir.getError());
                            }
                        }
                    }
                    mBatchedResponses.clear();
                    mRunnable = null;
                }
            };
            mHandler.postDelayed(mRunnable, mBatchResponseDelayMs);
        }
    }

    public static class ImageContainer {

        private Bitmap mBitmap;
        private final ImageListener mListener;
        private final String mRequestUrl;

        public ImageContainer(Bitmap bitmap, String requestUrl, ImageListener listener) {
            mBitmap = bitmap;
            mRequestUrl = requestUrl;
            mListener = listener;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

    }

    public static class BatchedImageRequest {

        public Bitmap mResponseBitmap;
        private VolleyError mError;
        private final List<ImageContainer> mContainers = new ArrayList<>();

        /**
         * Volley's constructor also takes the network request, and its containers can be added or
         * removed later; here the list only ever holds this first container.
         */
        public BatchedImageRequest(ImageContainer container) {
            mContainers.add(container);
        }

        public void setError(VolleyError error) {
            mError = error;
        }

        public VolleyError getError() {
            return mError;
        }
    }
}
