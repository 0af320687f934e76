/*
 * Holds three Wi-Fi scan settings that the scan helper reads: whether getResults may return cached
 * results, how many seconds a cached result set stays valid, and a bit mask that turns on
 * diagnostic logs. Instances are serializable, and they compare and hash by all three values.
 */
package com.startapp.android.publish.wifi;

import com.startapp.android.publish.adsCommon.util.HashUtils;

import java.io.Serializable;

public final class WifiScanMetadata implements Serializable {
    private static final long serialVersionUID = 702700339554350845L;

    private boolean wfScanCompleteResultsPreferred = false;
    /**
     * The helper multiplies this by 1000, so the default of 900 seconds becomes 900000 ms.
     */
    private long wfScanCacheTtlSeconds = 900L; // by default 15 min
    /**
     * Bits 1, 2 and 4 each enable one diagnostic log in the helper, and zero logs nothing.
     */
    private int wfScanInfoEventFlags = 0;

    public final boolean isWfScanCompleteResultsPreferred() {
        return wfScanCompleteResultsPreferred;
    }

    public final long getWfScanCacheTtlSeconds() {
        return wfScanCacheTtlSeconds;
    }

    public final int getWfScanInfoEventFlags() {
        return wfScanInfoEventFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final WifiScanMetadata other = (WifiScanMetadata) obj;
        return (wfScanCompleteResultsPreferred == other.wfScanCompleteResultsPreferred && wfScanCacheTtlSeconds == other.wfScanCacheTtlSeconds &&
                wfScanInfoEventFlags == other.wfScanInfoEventFlags);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(wfScanCompleteResultsPreferred, wfScanCacheTtlSeconds, wfScanInfoEventFlags);
    }
}
