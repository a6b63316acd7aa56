package com.x.mvp.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Phone identity, empty when the permission or the radio is missing.
 */
public class PhoneUtils {
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
