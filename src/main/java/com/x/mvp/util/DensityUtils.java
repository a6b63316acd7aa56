/*
 * Aliases for dp conversion. Three of the names forward to DensityUtil's rounding version; dp2px
 * truncates and dp2pxRounded uses Math.round.
 */
package com.x.mvp.util;

import android.content.Context;

/**
 * dp conversion and screen width, as DensityUtil computes them.
 */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        // Truncates: 3 dp at density 1.5 gives 4 here, where dpToPx gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2pxRounded(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dipToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        // Reads the given context's metrics, whereas DensityUtil.getScreenWidth reads system
        // resources.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }
}
