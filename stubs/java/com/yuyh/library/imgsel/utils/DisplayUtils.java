/* Stand-in for the image selector library (com.yuyh imgsel): dp to pixel conversion. */
package com.yuyh.library.imgsel.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
