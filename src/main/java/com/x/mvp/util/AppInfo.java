package com.x.mvp.util;

import android.content.Context;

/**
 * The app's version code, as DeviceInfoProvider reads it.
 */
public class AppInfo {
    public static int getAppVersion(Context context) {
        return DeviceInfoProvider.getVersionCode(context);
    }
}
