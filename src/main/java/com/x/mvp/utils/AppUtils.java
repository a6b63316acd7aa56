/*
 * Delegates to DeviceInfoProvider, so both report the same version code.
 */
package com.x.mvp.utils;

import android.content.Context;

import com.x.mvp.util.DeviceInfoProvider;

/**
 * The app's version code.
 */
public class AppUtils {
    public static int getVersionCode(Context context) {
        return DeviceInfoProvider.getVersionCode(context);
    }
}
