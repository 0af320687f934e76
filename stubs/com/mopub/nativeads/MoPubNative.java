// Stand-in for the MoPub SDK's com.mopub.nativeads.MoPubNative (not served): each request ends in
// onNativeFail, delivered on the main looper.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final Context mContext;
    private final String mAdUnitId;
    private final MoPubNativeNetworkListener mMoPubNativeNetworkListener;
    private final List<MoPubAdRenderer> mAdRenderers = new ArrayList<>();

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener moPubNativeNetworkListener) {
        mContext = context;
        mAdUnitId = adUnitId;
        mMoPubNativeNetworkListener = moPubNativeNetworkListener;
    }

    public void registerAdRenderer(MoPubAdRenderer moPubAdRenderer) {
        mAdRenderers.add(moPubAdRenderer);
    }

    public List<MoPubAdRenderer> getAdRenderers() {
        return mAdRenderers;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    /**
     * Sends no network request and ignores the ad unit id and the context, while the MoPub SDK's
     * makeRequest asks its ad server for an ad.
     */
    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mMoPubNativeNetworkListener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            }
        });
    }
}
