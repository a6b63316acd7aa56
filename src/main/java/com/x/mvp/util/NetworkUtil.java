/*
 * Counts any network type from NetworkUtils other than 0 as connected; both methods give the same
 * answer.
 */
package com.x.mvp.util;

import android.content.Context;

/**
 * Whether any network is connected.
 */
public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.getNetworkType(context) != 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
