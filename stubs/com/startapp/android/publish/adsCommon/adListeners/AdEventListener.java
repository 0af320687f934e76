// Stand-in for the StartApp SDK's com.startapp.android.publish.adsCommon.adListeners.AdEventListener
// (not served).
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
