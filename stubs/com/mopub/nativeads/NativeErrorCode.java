// Stand-in for the MoPub SDK's com.mopub.nativeads.NativeErrorCode (not served): ads never fill.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
