// Stand-in for the StartApp SDK's metadata singleton com.startapp.android.publish.common.metaData.
// AdViewBinding (not served): it holds the Wi-Fi scan settings.
package com.startapp.android.publish.common.metaData;

import com.startapp.android.publish.wifi.WifiScanMetadata;

public class AdViewBinding {

    private static final AdViewBinding sInstance = new AdViewBinding();

    private volatile WifiScanMetadata wfScanMetadata = new WifiScanMetadata();

    public static AdViewBinding getInstance() {
        return sInstance;
    }

    public WifiScanMetadata getWfScanMetadata() {
        return wfScanMetadata;
    }

    public void setWfScanMetadata(WifiScanMetadata wfScanMetadata) {
        this.wfScanMetadata = wfScanMetadata;
    }
}
