// Stand-in for the StartApp SDK's com.startapp.android.publish.adsCommon.util.HashUtils (not served).
package com.startapp.android.publish.adsCommon.util;

import java.util.Arrays;

public class HashUtils {

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
