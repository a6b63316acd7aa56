package com.x.mvp.util;

import android.content.Context;

/**
 * Network type as NetworkUtils reports it.
 */
public class NetUtils {
    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
