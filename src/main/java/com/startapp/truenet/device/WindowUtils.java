/*
 * Returns the context's WindowManager, cast from the untyped getSystemService result.
 */
package com.startapp.truenet.device;

import android.content.Context;
import android.view.WindowManager;

public final class WindowUtils {

    public static final WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
