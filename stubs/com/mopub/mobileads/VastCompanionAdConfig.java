// Stand-in for the MoPub SDK's com.mopub.mobileads.VastCompanionAdConfig (not served): only its
// presence is checked.
package com.mopub.mobileads;

public class VastCompanionAdConfig {
}
