/*
 * Application subclass that installs multidex when the base context attaches and publishes the
 * application context in a static field.
 */
package com.pritera.freewrestlingsongs;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class ApplicationLoader extends MultiDexApplication {

    public static volatile Context appContext;

    @Override
    public void attachBaseContext(final Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext is null until this runs.
        appContext = this.getApplicationContext();
    }
    
}
