// Stand-in for the MoPub SDK's com.mopub.mobileads.MoPubRewardedVideos (not served): no rewarded
// video ever fills; failures reach the listener set at delivery time, on the main looper.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

public class MoPubRewardedVideos {

    private static volatile MoPubRewardedVideoListener sRewardedVideoListener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        sRewardedVideoListener = listener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MoPubRewardedVideoListener listener = sRewardedVideoListener;
                if (listener != null) {
                    listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return false;
    }

    /**
     * Nothing is ever played; each call only ends in a playback error.
     */
    public static void showRewardedVideo(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MoPubRewardedVideoListener listener = sRewardedVideoListener;
                if (listener != null) {
                    listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }
}
