/*
 * Runnable that UserAgent posts to the main looper. It creates a WebView, reads its default
 * user-agent string and hands it to the waiting thread through the shared SynchronousQueue.
 */
package com.startapp.truenet.device;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.SynchronousQueue;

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
            // put waits until the requesting thread is there to take the value in
            // take().
            this.queue.put(userAgent);
        } catch (Exception e) {
            // Any failure is logged and "undefined" is delivered instead, so the waiting take
            // still receives a value.
            String tag = UserAgent.getTag();
            Log.e(tag, String.valueOf(e.getMessage()));
            try {
                this.queue.put("undefined");
            } catch (InterruptedException interrupted) {
                // If this put is interrupted, nothing is delivered and the interrupt flag is
                // restored.
                Thread.currentThread().interrupt();
            }
        }

    }
}
