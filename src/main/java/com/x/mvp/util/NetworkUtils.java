/*
 * Gives the current connection as a small int code and reads the wifi MAC address, each by
 * querying an Android system service; the two methods share no state.
 */
package com.x.mvp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Network state: type (0 none, 1 wifi, 2 mobile, 3 other) and the wifi MAC address.
 */
public class NetworkUtils {
    /**
     * Returns 0 when there is no ConnectivityManager, no active network, or it is not connected, 1
     * for wifi, 2 for mobile and 3 for any other connected type.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }

    public static String getMacAddress(Context context) {
        try {
            // A null manager, connection info or address gives an empty string, and so does any
            // exception thrown on the way.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}
