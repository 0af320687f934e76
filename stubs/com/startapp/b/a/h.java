// Stand-in for the StartApp SDK's obfuscated cell helper com.startapp.b.a.h (not served; its real
// name is unknown, so it keeps this one): picks the cell to use from a cell-info list.
package com.startapp.b.a;

import android.telephony.CellInfo;

import java.util.List;

public class h {

    // The registered (serving) cell, else the first one; null for an empty list.
    public static CellInfo b(List<CellInfo> infos) {
        for (CellInfo info : infos) {
            if (info.isRegistered()) {
                return info;
            }
        }
        return infos.isEmpty() ? null : infos.get(0);
    }
}
