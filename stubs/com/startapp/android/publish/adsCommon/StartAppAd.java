// Stand-in for the StartApp SDK's com.startapp.android.publish.adsCommon.StartAppAd (not served):
// no ad ever fills; each load ends in onFailedToReceiveAd, delivered on the main looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    private final Context mContext;

    public StartAppAd(Context context) {
        mContext = context;
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void onBackPressed(Context context) {
    }

    public boolean loadAd(AdMode adMode, final AdEventListener adEventListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adEventListener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
        return true;
    }

    // Nothing was loaded, so nothing is shown.
    public boolean showAd(AdDisplayListener adDisplayListener) {
        adDisplayListener.adNotDisplayed(this);
        return false;
    }
}
