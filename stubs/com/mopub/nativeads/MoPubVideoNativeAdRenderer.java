// Stand-in for the MoPub SDK's com.mopub.nativeads.MoPubVideoNativeAdRenderer (not served).
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only inflates the layout; MoPub's renderer also binds media and renders ads.
 */
public class MoPubVideoNativeAdRenderer implements MoPubAdRenderer {

    private final MediaViewBinder mMediaViewBinder;

    public MoPubVideoNativeAdRenderer(MediaViewBinder mediaViewBinder) {
        mMediaViewBinder = mediaViewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(mMediaViewBinder.layoutId, parent, false);
    }
}
