// Stand-in for the MoPub SDK's com.mopub.nativeads.MoPubNativeAdPositioning (not served): ad
// positions would come from the ad server, which never fills.
package com.mopub.nativeads;

public class MoPubNativeAdPositioning {

    public static class MoPubServerPositioning {
    }

    public static MoPubServerPositioning serverPositioning() {
        return new MoPubServerPositioning();
    }
}
