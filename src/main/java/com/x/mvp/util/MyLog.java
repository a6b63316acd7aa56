package com.x.mvp.util;

import android.util.Log;

/**
 * Error log under one tag.
 */
public class MyLog {
    public static void logError(String msg) {
        Log.e("MyLog", String.valueOf(msg));
    }
}
