// Stand-in for the StartApp SDK's com.startapp.android.publish.adsCommon.infoevents.Severity (not
// served).
package com.startapp.android.publish.adsCommon.infoevents;

import android.util.Log;

public enum Severity {
    ERROR(Log.ERROR);

    public final int logPriority;

    Severity(int logPriority) {
        this.logPriority = logPriority;
    }
}
