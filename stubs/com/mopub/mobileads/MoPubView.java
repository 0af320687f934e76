// Stand-in for the MoPub SDK's banner view com.mopub.mobileads.MoPubView (not served): no banner
// ever fills, each load ends in onBannerFailed, delivered on the main looper.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout implements MoPubAd {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private final AdViewController mAdViewController;
    private BannerAdListener mBannerAdListener;

    public MoPubView(Context context) {
        this(context, null);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdViewController = new AdViewController(context, this);
    }

    public void setAdUnitId(String adUnitId) {
        mAdViewController.setAdUnitId(adUnitId);
    }

    public String getAdUnitId() {
        return mAdViewController.getAdUnitId();
    }

    /**
     * No request goes out: the current view size is recorded on the controller, and the posted
     * NO_FILL comes back through adFailed to onBannerFailed.
     */
    public void loadAd() {
        mAdViewController.mRequestedAdSize = resolveAdSize();
        mAdViewController.loadAd();
    }

    public void setBannerAdListener(BannerAdListener listener) {
        mBannerAdListener = listener;
    }

    @Override
    public AdViewController getAdViewController() {
        return mAdViewController;
    }

    @Override
    public Point resolveAdSize() {
        return new Point(getWidth(), getHeight());
    }

    void adFailed(MoPubErrorCode errorCode) {
        if (mBannerAdListener != null) {
            mBannerAdListener.onBannerFailed(this, errorCode);
        }
    }
}
