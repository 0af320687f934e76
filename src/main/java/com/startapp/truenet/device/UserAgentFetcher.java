package com.startapp.truenet.device;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.SynchronousQueue;

/**
 * Must run on the main thread, because it creates a WebView.
 */
public final class UserAgentFetcher implements Runnable {

    public final Context context;
    public final SynchronousQueue queue;

    public UserAgentFetcher(Context context, SynchronousQueue queue) {
        super();
        this.context = context;
        this.queue = queue;
    }

    public final void run() {
        try {
            WebView webView = new WebView(this.context);
            WebSettings userAgentString = webView.getSettings();
            String userAgent = userAgentString.getUserAgentString();
            // offer never blocks; it hands the value over only to a thread already waiting in
            // take().
            this.queue.offer(userAgent);
        } catch (Exception e) {
            String tag = UserAgent.getTag();
            Log.e(tag, String.valueOf(e.getMessage()));
            this.queue.offer("undefined");
        }

    }
}
