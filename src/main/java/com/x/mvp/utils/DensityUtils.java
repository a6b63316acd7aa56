/*
 * Delegates to DensityUtil, so both give identical pixel values.
 */
package com.x.mvp.utils;

import android.content.Context;

import com.x.mvp.util.DensityUtil;

/**
 * dp to pixels.
 */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }
}
