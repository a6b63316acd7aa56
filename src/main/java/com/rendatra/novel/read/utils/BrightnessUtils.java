package com.rendatra.novel.read.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

import com.rendatra.novel.XApplication;
import com.rendatra.novel.utils.ScreenUtils;

/**
 * Screen brightness: the window level (0..255 or percent) and the system auto mode.
 */
public class BrightnessUtils {

    public static boolean isAutoBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /** System brightness 0..255. */
    public static int getSystemBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static int getBrightness(Context context) {
        return getSystemBrightness(context);
    }

    public static int getBrightnessLevel() {
        return getSystemBrightness(XApplication.getInstance());
    }

    /** System brightness as 0..100. */
    public static int getBrightnessPercent() {
        return (int) (getBrightnessLevel() / 255.0f * 100);
    }

    /** Window brightness from a 0..255 level. */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(1, Math.min(255, brightness)) / 255.0f;
        activity.getWindow().setAttributes(lp);
    }

    /** System brightness from a 0..100 percent. */
    public static void setBrightness(int percent, Context context) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                    (int) (Math.max(0, Math.min(100, percent)) * 255 / 100.0f));
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /** The window follows the system brightness again. */
    public static void setAutoBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }

    public static void startAutoBrightness(Context context) {
        setMode(context, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void stopAutoBrightness(Context context) {
        setMode(context, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    private static void setMode(Context context, int mode) {
        try {
            ContentResolver resolver = context.getContentResolver();
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public static void openSettings(Activity activity, String action) {
        Intent intent = new Intent(action);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public static int dpToPx(int dp) {
        return (int) ScreenUtils.dpToPx(dp);
    }
}
