// Stand-in for the StartApp SDK's banner view com.startapp.android.publish.ads.banner.Banner (not
// served): no banner ever fills; the failure is delivered on the main looper after creation.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    private final BannerListener mBannerListener;

    public Banner(Activity activity, BannerListener bannerListener) {
        super(activity);
        mBannerListener = bannerListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mBannerListener.onFailedToReceiveAd(Banner.this);
            }
        });
    }
}
