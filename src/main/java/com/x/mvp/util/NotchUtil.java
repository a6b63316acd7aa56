package com.x.mvp.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar facts for fake status bar views: its height, and whether it is taller than the
 * standard 24dp, as it is on screens with a notch.
 */
public class NotchUtil {
    public static boolean hasNotch;
    public static int notchHeight;

    public static void initNotchInfo(Activity activity, int statusBarHeight) {
        notchHeight = statusBarHeight;
        hasNotch = statusBarHeight > DensityUtil.dpToPx(activity, 24);
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
