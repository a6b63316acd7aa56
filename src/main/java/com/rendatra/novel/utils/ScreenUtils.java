/*
 * Reports screen size and converts dp and sp to pixels using the display metrics of the
 * application singleton's resources, and reads the status bar height from the system dimension
 * resource. Metrics are re-read on each call, so results follow the current configuration.
 */
package com.rendatra.novel.utils;

import android.content.Context;

import com.rendatra.novel.XApplication;

public class ScreenUtils {
    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {

        return XApplication.getInstance().getResources().getDisplayMetrics().widthPixels;

    }


    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {

        return XApplication.getInstance().getResources().getDisplayMetrics().heightPixels;

    }


    /** Width and height in pixels. */
    public static int[] getScreenSize() {
        return new int[]{getScreenWidth(), getScreenHeight()};
    }

    public static float dpToPx(float dp){
        float density = XApplication.getInstance().getResources().getDisplayMetrics().density;
        return dp * density;
    }

    public static int spToPx(int sp) {
        float scaledDensity = XApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 14sp at
        // scaledDensity 2.75 is 38.5 + 0.5, which gives 39.
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int dpToPxRounded(float dp){
        float px = dpToPx(dp);
        // Same rounding as spToPx: 20dp at density 1.5 gives 30px, and at 2.75 gives 55.5, which
        // truncates to 55.
        return (int)(px + 0.5f);
    }

    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, and the height then falls back
        // to 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
