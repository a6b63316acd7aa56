package com.x.mvp.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * A stable device id: the Android id, or the stored random id when there is none.
 */
public class DeviceIdUtil {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? DeviceInfoProvider.getOrCreateUuid(context) : id;
    }
}
