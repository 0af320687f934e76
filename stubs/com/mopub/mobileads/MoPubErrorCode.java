// Stand-in for the MoPub SDK's com.mopub.mobileads.MoPubErrorCode (not served): ads never fill.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
