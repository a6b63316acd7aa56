/*
 * Gathers device, screen, network, carrier and app details into one JSON string kept in a static
 * field for later reads. setIdentifiers should run before collectInfo, because channel, IP and
 * device ID are read from static fields at collection time and stay empty strings otherwise. Every
 * member is static, so all callers share one set of cached values.
 */
package com.x.zssqservice.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.x.mvp.util.DeviceInfoProvider;
import com.x.mvp.util.NetworkUtils;
import com.x.mvp.util.PhoneUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Written by resolveCarrier and read by collectInfo, which URL-encodes it into the mccmnc
     * entry.
     */
    public static String carrierName = "";

    /**
     * Zero means not yet measured; the first successful real-size lookup stores the width here.
     */
    private static int screenWidth = 0;

    private static int screenHeight = 0;

    private static long lastClickTime;

    private static String channelId = "";

    private static String deviceId = "";

    private static String ip = "";

    /**
     * Set by outside code; collectInfo adds it only when it is non-empty.
     */
    public static String oaid;

    /**
     * Stays an empty string until collectInfo completes without an exception; a failing run keeps
     * the previous value.
     */
    public static String deviceInfoJson = "";

    public static void collectInfo(Context ctx) {
        if (ctx != null) {
            // Runs first so carrierName is current when the mccmnc entry is written.
            resolveCarrier(ctx);
            try {
                JSONObject o = new JSONObject();
                o.put("deviceBrand", getBrand());
                o.put("deviceName", getModel());
                o.put("deviceId", deviceId);
                o.put("device_imei", PhoneUtils.getImei(ctx));
                o.put("network", NetworkUtils.getNetworkType(ctx));
                o.put("systemName", "Android");
                o.put("systemVersion", getSystemVersion());
                // Needs an Activity context to measure; other contexts fall back to 1080*1920
                // unless sizes are already cached.
                o.put("screenWH", getScreenSize(ctx));
                o.put("versionName", getVersionName(ctx, false));
                o.put("channelId", channelId);
                o.put("device_name", getDevice());
                o.put("device_factor", DeviceInfoProvider.getOrCreateUuid(ctx));
                o.put("mac", NetworkUtils.getMacAddress(ctx));
                o.put("mccmnc", URLEncoder.encode(carrierName));
                o.put("ip", ip);
                if (!TextUtils.isEmpty(oaid)) {
                    o.put("OAID", oaid);
                }
                deviceInfoJson = o.toString();
                // Logs only when the tag's level allows DEBUG.
                if (Log.isLoggable("ubai------", Log.DEBUG)) {
                    Log.i("ubai------", "ubai------" + deviceInfoJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getDeviceInfo() {
        if (Log.isLoggable("ubai------", Log.DEBUG)) {
            Log.i("ubai------", "ubai------" + deviceInfoJson);
        }
        // Returns the cached string without collecting; call collectInfo first for fresh data.
        return deviceInfoJson;
    }

    public static void setIdentifiers(String channelIdentifier, String ipAddress, String deviceIdentifier) {
        channelId = channelIdentifier;
        ip = ipAddress;
        deviceId = deviceIdentifier;
    }

    public static String getVersionName(Context context, boolean importantMSG) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            versionName += packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getScreenSize(Context context) {
        return getScreenWidth(context) + "*" + getScreenHeight(context);
    }

    public static int getScreenHeight(Context context) {
        // Default used when the context is not an Activity or measuring fails; the exception is
        // swallowed.
        int height = 1920;
        try {
            // A cached nonzero height skips measuring; a measured zero is not cached and is
            // retried on the next call.
            if (screenHeight != 0) {
                height = screenHeight;
            } else {
                screenHeight = getRealScreenSize(context).y;
                height = screenHeight;
            }
        } catch (Exception e) {
        }
        return height;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Point getRealScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The cast throws for a non-Activity context; getScreenWidth and getScreenHeight catch
        // that and use their defaults.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        Point outSize = new Point();
        outSize.x = displayMetrics.widthPixels;
        outSize.y = displayMetrics.heightPixels;
        return outSize;
    }

    public static int getScreenWidth(Context context) {
        // Example: before any successful measurement a failing context yields 1080, and
        // getScreenSize then gives 1080*1920.
        int width = 1080;
        try {
            if (screenWidth != 0) {
                width = screenWidth;
            } else {
                screenWidth = getRealScreenSize(context).x;
                width = screenWidth;
            }
        } catch (Exception e) {
        }
        return width;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static void resolveCarrier(Context context) {
        TelephonyManager teleManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // The operator code is matched against fixed codes below; unmatched codes map to the
        // no-card text.
        String iNumeric = teleManager.getSimOperator();
        if (iNumeric == null) {
            carrierName = "获取失败";
        }

        try {
            // A null code throws here and is caught below, so for null the final value is the
            // no-card text rather than the text set just above.
            if (iNumeric.equals("46000") || iNumeric.equals("46002")) {
                carrierName = "中国移动";
            } else if (iNumeric.equals("46001")) {
                carrierName = "中国联通";
            } else if (iNumeric.equals("46003")) {
                carrierName = "中国电信";
            } else {
                carrierName = "无卡或获取失败";
            }
        } catch (NullPointerException e) {
            carrierName = "无卡或获取失败";
            e.printStackTrace();
        }
    }

    /**
     * 距上次调用不足一秒时返回 true
     */
    public static boolean isRapidRepeat() {
        // Example: calls at 5000 ms and then 5600 ms give 600, so the result is true. The stamp
        // updates on every call, so calls every 900 ms keep returning true.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD < 1000;
    }
}
