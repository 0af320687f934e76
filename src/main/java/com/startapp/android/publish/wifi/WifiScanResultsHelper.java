/*
 * Keeps the newest Wi-Fi scan result set and hands it out on request. A receiver registered in the
 * constructor calls onScanResultsAvailable for each scan-results broadcast. That method fetches
 * the system's results, filters and sorts them, and stores them in cachedResults with their
 * uptime. getResults returns that cached set when the AdViewBinding metadata prefers it and it is
 * younger than the TTL, and otherwise fetches anew. Bits in the metadata's flags turn on
 * diagnostic logs for failure cases.
 */
package com.startapp.android.publish.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.startapp.android.publish.adsCommon.infoevents.DiagnosticLog;
import com.startapp.android.publish.adsCommon.infoevents.Severity;
import com.startapp.android.publish.common.metaData.AdViewBinding;
import com.startapp.common.util.WifiUtils;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * Class <code>WifiScanResultsHelper</code> is a helper class to provide Wifi Scan Results.
 * It tracks the scan results broadcasts and keeps the most recent successfully fetched
 * set of results regardless which SDK function initiated Wifi Scan.
 */
public class WifiScanResultsHelper {

    private final Context context;
    private final WifiManager wifiManager;
    /**
     * The broadcast path writes this only with a non-null set, and getResults reads it but never
     * writes it.
     */
    private WifiScanResults cachedResults;

    public WifiScanResultsHelper(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiScanResultsHelper helper = this;
        // Both the filter and the action check limit this receiver to scan-results broadcasts, and
        // each such broadcast may refresh the cache.
        context.registerReceiver(new BroadcastReceiver(){
            @Override
                 public void onReceive( Context c, Intent intent) {
                    if (intent != null && WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction()) == true) {
                        helper.onScanResultsAvailable(intent);
                    }
                 }
             }, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    /**
     * Orders by BSSID, then SSID. Entries equal in both count as duplicates in a TreeSet, so only
     * the first one added is kept. Both fields must be non-null, and fetchResults checks this
     * before adding.
     */
    private static final Comparator<ScanResult> scanResultComparator = new Comparator<ScanResult>() {
        @Override
        public int compare(ScanResult sr1, ScanResult sr2) {
            int diff = sr1.BSSID.compareTo(sr2.BSSID);
            if (diff != 0) {
                return diff;
            }
            return sr1.SSID.compareTo(sr2.SSID);
        }
    };

    /**
     * Returns null when AdViewBinding has no instance, and callers then use defaults: flags 0, no
     * cache preference and a 900 s TTL.
     */
    private static WifiScanMetadata getWifiScanMetadata() {
        AdViewBinding info = AdViewBinding.getInstance();
        if(info != null){
        return info.getWfScanMetadata();}
        return null;
    }

    private int getScanInfoEventFlags() {
        WifiScanMetadata md = getWifiScanMetadata();
        return md == null ? 0 : md.getWfScanInfoEventFlags();
    }


    public final void onScanResultsAvailable(Intent intent){
        // A missing extra counts as updated, so only an explicit false skips the fetch and keeps
        // the old cache.
        if (intent.getBooleanExtra(android.net.wifi.WifiManager.EXTRA_RESULTS_UPDATED, true)) {
            final WifiScanResults results = fetchResults(SystemClock.uptimeMillis());
            // A null fetch, from a null or empty system list, leaves the previous cache in place.
            if (results != null) {
                cachedResults = results;
            }
        } else {
            if ((getScanInfoEventFlags() & 1) != 0) {
                //diag
                (new DiagnosticLog(Severity.ERROR)).setDetails("WifiScanResultsHelper.onScanResultsAvailable(): results not updated").send(context);
            }
        }
    }

    /**
     * Fetch Wifi Scan results from the system
     * @param timeStamp timeStamp associated with the scan
     * @return WifiScanResults
     */
    private WifiScanResults fetchResults(long timeStamp) {
        List<ScanResult> allResults = WifiUtils.getScanResults(context, wifiManager);
        if (allResults != null && allResults.size() > 0) {
            TreeSet<ScanResult> results = new TreeSet<ScanResult>(scanResultComparator);
            for (ScanResult result : allResults) {
                // Null items and items without a BSSID or SSID are dropped, because the comparator
                // dereferences both fields.
                if (result == null || result.BSSID == null || result.SSID == null) {
                    if ((getScanInfoEventFlags() & 4) != 0) {
                        //diag
                        (new DiagnosticLog(Severity.ERROR)).setDetails("WifiScanResultsHelper.getResultsInternal(): scan results contains invalid item")
                                .setExtra(String.valueOf(result)).send(context);
                    }
                } else {
                    results.add(result);
                }
            }
            // This set may be empty if every item was dropped, since only a null or empty system
            // list gives null.
            return new WifiScanResults(timeStamp, results);
        }
        return null;

    }

    public final WifiScanResults getResults() {
        WifiScanMetadata wifiMetadata = getWifiScanMetadata();
        // Without metadata the cache is skipped and a fresh fetch is made.
        boolean scPreferCachedResults = wifiMetadata == null ? false : wifiMetadata.isWfScanCompleteResultsPreferred();

        if (scPreferCachedResults) {
            WifiScanResults cached = cachedResults;
            if (cached != null) {
                // Age uses SystemClock.uptimeMillis, the same clock as the stored timestamp.
                // Example: stored at 1000000, now 1500000, TTL 900 s = 900000 ms; the age of
                // 500000 is below the TTL, so the cached set is returned. A stale set falls
                // through to a fresh fetch.
                long diff = SystemClock.uptimeMillis() - cached.timestamp;
                WifiScanMetadata ttlMetadata = getWifiScanMetadata();
                long ttl = ttlMetadata == null ? 900000L : ttlMetadata.getWfScanCacheTtlSeconds() * 1000L;
                if (diff < ttl) {
                    // return cached result
                    return cached;
                }
            } else {
                if ((getScanInfoEventFlags() & 2) != 0) {
                    // cache is empty
                    //diag
                    (new DiagnosticLog(Severity.ERROR)).setDetails("WifiScanResultsHelper.getResults(): cache is empty").send(context);
                }
            }
        }
        // Fresh results get timestamp 0 and are returned without being stored in cachedResults.
        final WifiScanResults results = fetchResults(0);
        if (results == null) {
            return null;
        } else {
            return results;
        }
    }
}
