package com.x.mvp.util;

import android.content.Context;

/**
 * The app's version code, as DeviceInfoProvider reads it.
 */
public class AppInfoUtil {
    public static int getAppInfo(Context context) {
        return DeviceInfoProvider.getVersionCode(context);
    }
}
