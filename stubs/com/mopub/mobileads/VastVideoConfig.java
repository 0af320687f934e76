// Stand-in for the MoPub SDK's com.mopub.mobileads.VastVideoConfig (not served).
package com.mopub.mobileads;

public class VastVideoConfig {

    private String mDiskMediaFileUrl;

    public String getDiskMediaFileUrl() {
        return mDiskMediaFileUrl;
    }

    public void setDiskMediaFileUrl(String diskMediaFileUrl) {
        mDiskMediaFileUrl = diskMediaFileUrl;
    }
}
