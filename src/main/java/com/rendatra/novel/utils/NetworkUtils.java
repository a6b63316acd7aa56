/*
 * Reads the active network from ConnectivityManager through the application context. Every
 * availability check reduces to isNetworkAvailable, and the no-argument one uses the
 * MVPApplication instance. getNetworkType maps the connection onto the codes given in the class
 * comment.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.x.mvp.MVPApplication;

/**
 * Network state. getNetworkType gives -1 for no network, 1 WIFI, 2 2G, 3 3G, 4 4G, 5 unknown.
 */
public class NetworkUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active; callers treat null as not
        // connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected() {
        // Lets callers without a context check the network through the application instance.
        return isNetworkAvailable(MVPApplication.getInstance());
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // An active network that is not yet connected also counts as none, and this is checked
        // before the type.
        if (info == null || !info.isConnected()) return -1;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
        // Non-mobile links other than Wi-Fi, such as Ethernet or Bluetooth, report 5.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return 5;
        // Mobile links are graded by radio subtype; any subtype not listed here, including newer
        // ones, falls to 5.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 5;
        }
    }
}
