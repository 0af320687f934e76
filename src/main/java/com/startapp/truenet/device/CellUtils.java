/*
 * Reads the serving cell's id and location area code from a TelephonyManager. On API 26 and above
 * it takes the CellInfo that com.startapp.b.a.h.b returns for getAllCellInfo and reads its GSM or
 * CDMA identity. Before API 26, or when that entry is neither type, it falls back to the
 * deprecated getCellLocation. The fallbacks return -1 when no matching location type is present.
 */
package com.startapp.truenet.device;

import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

public final class CellUtils {

    public static final int cellId(TelephonyManager $this$cellId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<CellInfo> infos = $this$cellId.getAllCellInfo();
            // A null list yields null, which fails both instanceof checks and drops into the
            // fallback.
            CellInfo cell = infos != null ? com.startapp.b.a.h.b(infos) : null;
            if (cell instanceof CellInfoGsm) {
                CellIdentityGsm gsm = ((CellInfoGsm) cell).getCellIdentity();
                return gsm.getCid();
            } else if (cell instanceof CellInfoCdma) {
                CellIdentityCdma cdma = ((CellInfoCdma) cell).getCellIdentity();
                // CDMA cells have no cid, so the base station id is returned in its place.
                return cdma.getBasestationId();
            } else {
                return cellIdFromLocation($this$cellId);
            }
        } else {
            return cellIdFromLocation($this$cellId);
        }
    }

    public final static int cellLac(TelephonyManager $this$cellLac) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<CellInfo> infos = $this$cellLac.getAllCellInfo();
            CellInfo cell = infos != null ? com.startapp.b.a.h.b(infos) : null;
            // Only a GSM entry supplies a LAC; a CDMA entry goes to lacFromLocation, which returns
            // -1 for a CDMA location too.
            if (cell instanceof CellInfoGsm) {
                CellIdentityGsm gsm = ((CellInfoGsm) cell).getCellIdentity();
                return gsm.getLac();
            } else {
                return lacFromLocation($this$cellLac);
            }
        } else {
            return lacFromLocation($this$cellLac);
        }
    }

    /**
     * Same GSM/CDMA split as cellId, but read from the deprecated single-location API.
     */
    private static final int cellIdFromLocation(TelephonyManager $this$cellIdFromLocation) {
        @SuppressWarnings("deprecation")
        CellLocation cellLocation = $this$cellIdFromLocation.getCellLocation();
        if (cellLocation instanceof GsmCellLocation)
            return ((GsmCellLocation) cellLocation).getCid();
        else if (cellLocation instanceof CdmaCellLocation)
            return ((CdmaCellLocation) cellLocation).getBaseStationId();
        else
            return -1;
    }

    /**
     * Only GsmCellLocation carries a LAC; every other or null location gives -1.
     */
    private static final int lacFromLocation(TelephonyManager $this$lacFromLocation) {
        @SuppressWarnings("deprecation")
        CellLocation cellLocation = $this$lacFromLocation.getCellLocation();
        if (cellLocation instanceof GsmCellLocation) {
            return ((GsmCellLocation) cellLocation).getLac();
        } else {
            return -1;
        }
    }
}
