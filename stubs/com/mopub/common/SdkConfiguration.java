// Stand-in for the MoPub SDK's com.mopub.common.SdkConfiguration (not served).
package com.mopub.common;

public class SdkConfiguration {

    private final String mAdUnitId;

    private SdkConfiguration(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    /**
     * Unlike MoPub's builder, this one takes nothing beyond the ad unit id.
     */
    public static class Builder {

        private final String mAdUnitId;

        public Builder(String adUnitId) {
            mAdUnitId = adUnitId;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(mAdUnitId);
        }
    }
}
