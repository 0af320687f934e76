package com.startapp.truenet.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    /**
     * True when this process, or the one calling into it, holds the permission.
     */
    public static final boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
