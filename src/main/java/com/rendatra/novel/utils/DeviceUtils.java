/*
 * Gathers device and app facts for reporting and launches other installed apps. getDeviceId chains
 * the private helpers: it joins the Android ID with a UUID derived from Build fields, hashes the
 * result with SHA-1 and hex-encodes the digest. Most lookups catch their own failures and return a
 * default such as 0, "" or a random id instead of throwing.
 */
package com.rendatra.novel.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtils {

    /**
     * Returns 0 when the app's own package info cannot be found.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Walks the interfaces and their addresses in the order the system reports them and returns
     * the first IPv4 address that is not loopback. If there is no such address, or the lookup
     * throws, the result is "".
     */
    public static String getLocalIpAddress() {

        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取IMEI号，需要"android.permission.READ_PHONE_STATE"权限
     */
    public static final String getImei(Context context) {
        // The method is called through reflection as getImei(int) with slot 0. The result is ""
        // when the permission is missing, when the call fails, or when it returns an empty value.
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = (String) tm.getClass().getMethod("getImei", int.class).invoke(tm, 0);
                if (TextUtils.isEmpty(imei))
                    imei = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * 通过包名启动APP
     */
    public static void launchApp(String pkgName, Context context) {
        // Only the first launcher activity the package manager returns for the package is started.
        // If the package is not installed or has no launcher activity, nothing happens.
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // 未安装该应用时不启动
        if (pi == null) {
            return;
        }
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);
        List<ResolveInfo> apps = pm.queryIntentActivities(resolveIntent, 0);
        Iterator<ResolveInfo> iterator = apps.iterator();
        ResolveInfo ri = iterator.hasNext() ? iterator.next() : null;
        if (ri != null) {
            String className = ri.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(pkgName, className);
            intent.setComponent(cn);
            context.startActivity(intent);
        }
    }

    /**
     * 生成设备唯一标识Id
     */
    public static String getDeviceId(Context context) {
        // The result is 40 uppercase hex characters: the SHA-1 of
        // "androidId|serialUuidWithoutDashes", with the bar added only when an Android ID exists.
        // If hashing yields no bytes, a fresh random 32-character UUID is returned, and it differs
        // on each call.
        StringBuilder deviceId = new StringBuilder();
        String androidId = getAndroidId(context);
        String serialUuid = getDeviceSerialUuid().replace("-", "");
        if (androidId != null && androidId.length() > 0) {
            deviceId.append(androidId).append("|");
        }
        if (serialUuid != null && serialUuid.length() > 0) {
            deviceId.append(serialUuid);
        }
        // 如果得不到具有唯一性的deviceId，则用一个随机字符串代替，以保证deviceId的正常生成。
        if (deviceId.length() <= 0) {
            return UUID.randomUUID().toString().replace("-", "");
        }
        // 生成SHA-1，统一deviceId长度
        try {
            String sha1 = toHexString(sha1Bytes(deviceId.toString()));
            if (sha1 != null && sha1.length() > 0) {
                return sha1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UUID.randomUUID().toString().replace("-", "");
    }


    // 获取AndroidId
    private static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    // 获取机器唯一ID
    private static String getDeviceSerialUuid() {
        // This fallback is returned if reading the Build fields throws.
        String serial = "serial";
        try {
            // Each Build field adds one digit, its length mod 10, after a fixed prefix; for
            // example, a 12-character BOARD adds 2. The hashCode of this string and the hashCode
            // of SERIAL become the UUID's high and low 64 bits.
            String m_szDevIDShort = "3883756"
                    + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                    + (Build.DEVICE.length() % 10)
                    + (Build.HARDWARE.length() % 10) + (Build.ID.length() % 10)
                    + (Build.MODEL.length() % 10)
                    + (Build.PRODUCT.length() % 10)
                    + (Build.SERIAL.length() % 10);
            serial = new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode())
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * sha1加密
     */
    private static byte[] sha1Bytes(String text) {
        // Any failure leaves an empty array. toHexString turns that into "", so getDeviceId falls
        // back to a random UUID.
        byte[] sha1Bytes = "".getBytes();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(text.getBytes("UTF-8"));
            sha1Bytes = md.digest();
        } catch (Exception e) {
        }
        return sha1Bytes;
    }

    /**
     * Byte To HexString
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the byte as unsigned, and single digits get a leading zero,
            // so -1 gives "ff" and 10 gives "0a"; the whole string is uppercased at the end.
            String temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                builder.append("0");
            }
            builder.append(temp);
        }
        return builder.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * check app status : returns true when the app is not in the foreground
     */
    public static boolean isAppForeground(Context context) {
        // Here a visible process counts the same as a foreground one. A null process list, no
        // process matching the package name, or any other importance leaves the result true. When
        // several processes share the package name, the last one in the list decides.
        boolean isForeground = true;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = activityManager
                .getRunningAppProcesses();
        if (runningAppProcessInfo == null) {
            return true;
        }
        if (runningAppProcessInfo.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfo) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    String processName = appProcess.processName;
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                        isForeground = true;
                    } else if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                            || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = false;
                    } else {
                        isForeground = true;
                    }
                }
            }
        }
        return isForeground;
    }


}
