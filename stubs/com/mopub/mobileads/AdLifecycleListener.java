// Stand-in for the MoPub SDK's com.mopub.mobileads.AdLifecycleListener (not served): the app only
// passes ads around as these listener types, so they declare no callbacks here.
package com.mopub.mobileads;

public interface AdLifecycleListener {

    interface FullscreenInteractionListener {
    }

    interface InlineInteractionListener {
    }
}
