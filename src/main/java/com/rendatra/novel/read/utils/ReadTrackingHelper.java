package com.rendatra.novel.read.utils;

import android.app.Activity;

import logging.core.Logger;

/** Analytics stand-in: records which screen started; no SDK is present. */
public class ReadTrackingHelper {
    public static void startTracking(Activity activity) {
        Logger.debug("ReadTracking", "start " + activity.getClass().getSimpleName());
    }

    public static void init(Activity activity) {
        startTracking(activity);
    }

    public static void register(Activity activity) {
        startTracking(activity);
    }

    public static void trackDetailPage(Activity activity) {
        startTracking(activity);
    }
}
