/* Stand-in for the ad SDK (com.ly.adpoymer): logs the exceptions its adapters catch. */
package com.ly.adpoymer.utils;

import android.content.Context;
import android.util.Log;

public class ExceptionHandler {
    private static final ExceptionHandler instance = new ExceptionHandler();

    public static ExceptionHandler getInstance(Context context) {
        return instance;
    }

    public void handle(Exception e) {
        Log.w("adpoymer", e);
    }
}
