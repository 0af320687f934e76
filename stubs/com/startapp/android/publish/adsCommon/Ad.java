// Stand-in for the StartApp SDK's com.startapp.android.publish.adsCommon.Ad (not served).
package com.startapp.android.publish.adsCommon;

public class Ad {
}
