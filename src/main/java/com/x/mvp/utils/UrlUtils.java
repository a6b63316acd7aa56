package com.x.mvp.utils;

import android.content.Context;

import com.x.mvp.util.IntentUtils;

/**
 * Opens a url in whatever app handles it.
 */
public class UrlUtils {
    public static void openUrl(Context context, String url) {
        IntentUtils.openUrl(context, url);
    }
}
