// Stand-in for the MoPub SDK's com.mopub.mobileads.MoPubInterstitial (not served): never ready,
// each load ends in onInterstitialFailed, delivered on the main looper.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String mAdUnitId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener mInterstitialAdListener;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        mInterstitialAdListener = listener;
    }

    /**
     * No request goes out; the listener read when the post runs gets NO_FILL, so one cleared by
     * destroy before then hears nothing.
     */
    public void load() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAdListener != null) {
                    mInterstitialAdListener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        mInterstitialAdListener = null;
    }

}
