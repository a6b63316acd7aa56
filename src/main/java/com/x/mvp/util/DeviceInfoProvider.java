/*
 * Reads the app's version code from the package manager and assembles a DeviceInfo from build,
 * display, locale, time zone and network values. The device factor in that DeviceInfo is a random
 * id kept in preferences; DeviceIdUtil uses the same id when no Android id exists.
 */
package com.x.mvp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.x.mvp.model.device.DeviceInfo;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Builds the device description sent at login, and the app's version code.
 */
public class DeviceInfoProvider {
    private static final String PREF = "com.x.mvp.DEVICE";

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 means the package manager did not find the app's own package.
            return 0;
        }
    }

    /**
     * A random id made on first use and kept in preferences.
     */
    public static String getOrCreateUuid(Context context) {
        String uuid = Prefs.getString(context, PREF, "uuid");
        // A null read counts as no stored id. The new id is written back, so later calls and
        // DeviceIdUtil get the same value.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            Prefs.putString(context, PREF, "uuid", uuid);
        }
        return uuid;
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.deviceFactor = getOrCreateUuid(context);
        info.imei = PhoneUtils.getImei(context);
        info.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.mac = NetworkUtils.getMacAddress(context);
        info.network = NetworkUtils.getNetworkType(context);
        info.manufacturer = Build.MANUFACTURER;
        info.osId = Build.VERSION.SDK_INT;
        info.osVersion = Build.VERSION.RELEASE;
        // Pixel size written as width*height, for example 1080*1920.
        info.screenSize = metrics.widthPixels + "*" + metrics.heightPixels;
        // Density factor as text, for example "3.0".
        info.screenDensity = String.valueOf(metrics.density);
        info.language = Locale.getDefault().getLanguage();
        info.country = Locale.getDefault().getCountry();
        info.timeZone = TimeZone.getDefault().getID();
        info.cpuAbi = Build.CPU_ABI;
        info.deviceName = Build.MODEL;
        return info;
    }
}
