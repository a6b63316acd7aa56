/*
 * Reads the system status bar height once, when the class loads, and colours and sizes fake status
 * bar views.
 */
package com.x.mvp.utils;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.x.mvp.util.NotchUtil;

/**
 * Fake status bar views for screens drawn under a translucent status bar.
 */
public class ViewUtils {
    public static final boolean translucentStatusSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final int statusBarHeight = readStatusBarHeight();

    private static int readStatusBarHeight() {
        Resources res = Resources.getSystem();
        // Looks up the framework dimen by name; an id of 0 means no such resource, and the height
        // is then 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarView(View view, int color, int height) {
        view.setBackgroundColor(color);
        // Keeps the current width, or -1 (MATCH_PARENT) when the view has no layout params yet,
        // and changes only the height.
        NotchUtil.setViewSize(view, view.getLayoutParams() == null ? -1 : view.getLayoutParams().width, height);
    }
}
