// Stand-in for the MoPub SDK's viewability session manager (not served): it keeps the duration it
// is told about.
package com.mopub.mobileads;

public class ExternalViewabilitySessionManager {

    private long mVideoDuration = -1;

    public void onVideoPrepared(long duration) {
        mVideoDuration = duration;
    }

    public long getVideoDuration() {
        return mVideoDuration;
    }
}
