/*
 * Provides the WebView user-agent string, fetched once and kept in a static field.
 * Companion.getUserAgent returns the cached value. Otherwise it posts a UserAgentFetcher to the
 * main looper and blocks on a SynchronousQueue until the fetcher hands the string back, then
 * caches it. With an empty cache it must not be called on the main thread, because the posted
 * runnable cannot run while that thread waits in take.
 */
package com.startapp.truenet.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.common.util.ApiUtil;

import java.util.concurrent.SynchronousQueue;

public final class UserAgent {

    public static final Companion Companion = new Companion();

    private static final String TAG;
    /**
     * Null until the first fetch completes; getUserAgent writes it through setCachedUserAgent.
     */
    private static String cachedUserAgent;

    /**
     * Getter
     */
    public static final String getCachedUserAgent() {
        return UserAgent.cachedUserAgent;
    }

    /**
     * Setter
     */
    public static final void setCachedUserAgent(String userAgent) {
        UserAgent.cachedUserAgent = userAgent;
    }

    /**
     * Getter
     */
    public static final String getTag() {
        return UserAgent.TAG;
    }

    public static final class Companion {
        public final String getUserAgent(Context context) {
            try {
                if (UserAgent.getCachedUserAgent() != null) {
                    String cached = UserAgent.getCachedUserAgent();

                    return cached;
                } else {
                    SynchronousQueue queue = new SynchronousQueue();
                    // the WebView is created on the main thread, the result is handed back through the queue
                    (new Handler(Looper.getMainLooper())).post((Runnable) (new UserAgentFetcher(context, queue)));
                    // take blocks until the fetcher puts a value; a failed fetch delivers
                    // "undefined", which is cached like a real agent.
                    UserAgent.setCachedUserAgent((String) queue.take());
                    String userAgent = UserAgent.getCachedUserAgent();

                    return userAgent;
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting propagates unchecked, and the cache stays null.
                throw sneakyThrow(e);
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased, so the original exception is thrown unchanged; the return type
            // only lets callers write throw.
            throw (T) thrown;
        }

        private Companion() {
        }

    }

    static {
        String tag;
        // Computed once at class load and used by UserAgentFetcher as its log tag.
        tag = ApiUtil.tag(UserAgent.Companion.getClass());

        TAG = tag;
    }

}
