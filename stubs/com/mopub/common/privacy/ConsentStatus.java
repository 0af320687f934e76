// Stand-in for the MoPub SDK's com.mopub.common.privacy.ConsentStatus (not served).
package com.mopub.common.privacy;

public enum ConsentStatus {
    UNKNOWN,
    EXPLICIT_YES,
    EXPLICIT_NO
}
