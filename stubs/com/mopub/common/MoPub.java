// Stand-in for the MoPub SDK's com.mopub.common.MoPub (not served): ads never fill.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {

    public enum LocationAwareness { NORMAL, TRUNCATED, DISABLED }

    private static final PersonalInfoManager sPersonalInfoManager = new PersonalInfoManager();
    private static volatile boolean sSdkInitialized;
    private static volatile LocationAwareness sLocationAwareness = LocationAwareness.NORMAL;
    private static volatile int sLocationPrecision = 6;

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
                                     final SdkInitializationListener sdkInitializationListener) {
        sSdkInitialized = true;
        if (sdkInitializationListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    sdkInitializationListener.onInitializationFinished();
                }
            });
        }
    }

    public static boolean isSdkInitialized() {
        return sSdkInitialized;
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return sPersonalInfoManager;
    }

    public static boolean canCollectPersonalInformation() {
        return sPersonalInfoManager.canCollectPersonalInformation();
    }

    public static void setLocationAwareness(LocationAwareness locationAwareness) {
        sLocationAwareness = locationAwareness;
    }

    public static LocationAwareness getLocationAwareness() {
        return sLocationAwareness;
    }

    public static void setLocationPrecision(int precision) {
        sLocationPrecision = precision;
    }

    public static int getLocationPrecision() {
        return sLocationPrecision;
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
