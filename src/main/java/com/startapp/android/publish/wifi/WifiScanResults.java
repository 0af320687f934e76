/*
 * Pairs a sorted set of scan results with a timestamp, exposing the set through a read-only view,
 * so later changes to the passed set still show through.
 */
package com.startapp.android.publish.wifi;

import android.net.wifi.ScanResult;

import java.util.Collections;
import java.util.SortedSet;

public final class WifiScanResults {
    public final SortedSet<ScanResult> results;
    public final long timestamp;

    public WifiScanResults(long timestamp, SortedSet<ScanResult> results) {
        this.timestamp = timestamp;
        this.results = Collections.unmodifiableSortedSet(results);
    }
}
