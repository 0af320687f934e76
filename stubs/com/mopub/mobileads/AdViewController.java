// Stand-in for the MoPub SDK's com.mopub.mobileads.AdViewController (not served): it keeps what is
// set on it and records each ad request; no ad ever fills.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.TreeMap;

public class AdViewController {

    public Map<Object, Object> mLocalExtras = new TreeMap<>();
    public Point mRequestedAdSize;
    public Handler mHandler = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final MoPubAd mMoPubAd;
    private String mAdUnitId;
    private String mKeywords;
    private String mUserDataKeywords;
    private Location mLocation;
    private int mAdWidth;
    private int mAdHeight;
    private boolean mAutoRefreshStatus = true;
    private int mRequestCount;
    private Point mLastRequestedAdSize;

    public AdViewController(Context context, MoPubAd moPubAd) {
        mContext = context;
        mMoPubAd = moPubAd;
    }

    public MoPubAd getMoPubAd() {
        return mMoPubAd;
    }

    public Context getContext() {
        return mContext;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getKeywords() {
        return mKeywords;
    }

    public void setKeywords(String keywords) {
        mKeywords = keywords;
    }

    public String getUserDataKeywords() {
        return mUserDataKeywords;
    }

    public void setUserDataKeywords(String userDataKeywords) {
        mUserDataKeywords = userDataKeywords;
    }

    public Location getLocation() {
        return mLocation;
    }

    // The size of the ad last served: it stays 0 x 0 while nothing fills.
    public int getAdWidth() {
        return mAdWidth;
    }

    public int getAdHeight() {
        return mAdHeight;
    }

    public void setAdSize(int adWidth, int adHeight) {
        mAdWidth = adWidth;
        mAdHeight = adHeight;
    }

    /**
     * Only the flag is stored; no refresh timer is started or cancelled as in the SDK.
     */
    public void setAutoRefreshStatus(boolean newAutoRefreshStatus) {
        mAutoRefreshStatus = newAutoRefreshStatus;
    }

    public void resumeRefresh() {
        setAutoRefreshStatus(true);
    }

    public boolean getAutoRefreshStatus() {
        return mAutoRefreshStatus;
    }

    /**
     * No request goes out: the count and a copy of the requested size are kept for checking, and
     * the posted failure reaches a banner through loadFailUrl.
     */
    public void loadAd() {
        mRequestCount++;
        mLastRequestedAdSize = mRequestedAdSize == null ? null : new Point(mRequestedAdSize);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loadFailUrl(MoPubErrorCode.NO_FILL);
            }
        });
    }

    /**
     * This getter and getLastRequestedAdSize exist only in this stub, not in the SDK's class.
     */
    public int getRequestCount() {
        return mRequestCount;
    }

    public Point getLastRequestedAdSize() {
        return mLastRequestedAdSize;
    }

    // There is never a fail-over URL to try: the failure goes to the ad and false is returned.
    public boolean loadFailUrl(MoPubErrorCode errorCode) {
        if (mMoPubAd instanceof MoPubView) {
            ((MoPubView) mMoPubAd).adFailed(errorCode);
        }
        return false;
    }
}
