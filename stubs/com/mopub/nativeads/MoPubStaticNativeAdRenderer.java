// Stand-in for the MoPub SDK's com.mopub.nativeads.MoPubStaticNativeAdRenderer (not served).
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only inflates the layout; MoPub's renderer also binds and renders ad content.
 */
public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {

    private final ViewBinder mViewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        mViewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false);
    }
}
