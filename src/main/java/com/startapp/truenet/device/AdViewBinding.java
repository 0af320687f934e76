/*
 * Returns the context's ConnectivityManager, cast from the untyped getSystemService result.
 */
package com.startapp.truenet.device;

import android.content.Context;
import android.net.ConnectivityManager;

public final class AdViewBinding {

    public static final ConnectivityManager connectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
