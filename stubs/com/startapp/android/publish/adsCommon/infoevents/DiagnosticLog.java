// Stand-in for the StartApp SDK's com.startapp.android.publish.adsCommon.infoevents.DiagnosticLog
// (not served): sending writes to the device log and keeps the last log sent.
package com.startapp.android.publish.adsCommon.infoevents;

import android.content.Context;
import android.util.Log;

public class DiagnosticLog {

    private static final String TAG = "DiagnosticLog";
    private static volatile DiagnosticLog sLastSent;

    private final Severity severity;
    private String details;
    private String extra;

    public DiagnosticLog(Severity severity) {
        this.severity = severity;
    }

    public DiagnosticLog setDetails(String details) {
        this.details = details;
        return this;
    }

    public DiagnosticLog setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public String getDetails() {
        return details;
    }

    public String getExtra() {
        return extra;
    }

    public void send(Context context) {
        Log.println(severity.logPriority, TAG, extra == null ? String.valueOf(details) : details + ": " + extra);
        sLastSent = this;
    }

    public static DiagnosticLog getLastSent() {
        return sLastSent;
    }

    public static void clearLastSent() {
        sLastSent = null;
    }
}
