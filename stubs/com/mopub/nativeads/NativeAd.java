// Stand-in for the MoPub SDK's com.mopub.nativeads.NativeAd (not served): no native ad ever fills,
// so there is no ad content to prepare or render.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {

    private final MoPubAdRenderer mMoPubAdRenderer;

    public NativeAd(MoPubAdRenderer moPubAdRenderer) {
        mMoPubAdRenderer = moPubAdRenderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return mMoPubAdRenderer.createAdView(context, parent);
    }

    public void prepare(View view) {
    }

    public void renderAdView(View view) {
    }
}
