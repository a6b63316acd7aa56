/*
 * Converts dp to pixels with the app's density and reads the screen size from system resources.
 * getChannel forwards to ChannelUtil.
 */
package com.x.mvp.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp conversion and screen size in pixels.
 */
public class DensityUtil {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values: 3 dp at density 1.5 is 4.5, which
        // gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static String getChannel(Context context) {
        return ChannelUtil.getChannelId(context);
    }
}
