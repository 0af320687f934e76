// Stand-in for the MoPub SDK's com.mopub.mobileads.MoPubAd (not served).
package com.mopub.mobileads;

import android.graphics.Point;

public interface MoPubAd extends AdLifecycleListener.FullscreenInteractionListener,
        AdLifecycleListener.InlineInteractionListener {

    AdViewController getAdViewController();

    Point resolveAdSize();
}
