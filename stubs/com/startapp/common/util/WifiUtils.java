// Stand-in for the StartApp SDK's com.startapp.common.util.WifiUtils (not served).
package com.startapp.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiUtils {

    // The scan results need the Wi-Fi state permission and a location permission; null without them.
    public static List<ScanResult> getScanResults(Context context, WifiManager wifiManager) {
        if (!granted(context, Manifest.permission.ACCESS_WIFI_STATE)
                || !(granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION))) {
            return null;
        }
        return wifiManager.getScanResults();
    }

    private static boolean granted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
