package com.x.mvp.util;

import android.content.Context;

/**
 * The app's version code, as DeviceInfoProvider reads it.
 */
public class CommonUtils {
    public static int getVersionCode(Context context) {
        return DeviceInfoProvider.getVersionCode(context);
    }
}
