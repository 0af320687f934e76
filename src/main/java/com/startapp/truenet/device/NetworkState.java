/*
 * Takes a one-time snapshot of the active network in the constructor and keeps it in final flags
 * and a display name. Without ACCESS_NETWORK_STATE the active network is treated as absent, so
 * every flag is false and the name is empty. The name is the mobile subtype (e.g. LTE) on
 * cellular, the type name on Wi-Fi, and empty otherwise.
 */
package com.startapp.truenet.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkState {
    private final boolean connected;
    private final NetworkInfo activeNetwork;
    private final boolean wifi;
    private final boolean mobile;
    private final Context appContext;
    private final String subtypeName;

    /**
     * Getter
     */
    public final String getSubtypeName() {
        return this.subtypeName;
    }

    public NetworkState(Context context) {
        this.appContext = context;
        NetworkInfo activeNetworkInfo;
        // getActiveNetworkInfo needs this permission, so it is checked before the call is made.
        if (PermissionUtils.hasPermission(this.appContext, "android.permission.ACCESS_NETWORK_STATE")) {
            ConnectivityManager connectivityManager = AdViewBinding.connectivityManager(this.appContext);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }

        this.activeNetwork = activeNetworkInfo;
        boolean isConnected;
        if (this.activeNetwork != null) {
            // A network that exists but is still connecting counts as not connected.
            isConnected = this.activeNetwork.isConnected();
        } else {
            isConnected = false;
        }

        this.connected = isConnected;
        // Type 1 is TYPE_WIFI and 0 is TYPE_MOBILE; both also require a connected network, so at
        // most one flag is true.
        this.wifi = this.activeNetwork != null && this.connected && this.activeNetwork.getType() == 1;
        this.mobile = this.activeNetwork != null && this.connected && this.activeNetwork.getType() == 0;
        String name;
        if (this.mobile) {
            String mobileName;
            if (this.activeNetwork != null) {
                mobileName = this.activeNetwork.getSubtypeName();
                // Null names become empty, so getSubtypeName never returns null.
                if (mobileName == null) {
                    mobileName = "";
                }
            } else {
                mobileName = "";
            }

            name = mobileName;
        } else if (this.wifi && this.activeNetwork != null) {

            String typeName = this.activeNetwork.getTypeName();
            if (typeName == null) {
                typeName = "";
            }

            name = typeName;
        } else {
            name = "";
        }
        this.subtypeName = name;
    }
}
