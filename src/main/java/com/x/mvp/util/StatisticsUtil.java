/*
 * Forwards page views and custom events to the TCAgent analytics library. A page's start and end
 * calls are meant to pair up under one name, and the overloads without a name use the activity's
 * simple class name so both halves match.
 */
package com.x.mvp.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Page and event reports to the analytics agent that MVPApplication.initAnalytics starts.
 */
public class StatisticsUtil {
    public static void trackPageStart(Activity activity, String name) {
        TCAgent.onPageStart(activity, name);
    }

    public static void trackPageEnd(Activity activity, String name) {
        TCAgent.onPageEnd(activity, name);
    }

    public static void trackPageStart(Activity activity) {
        // A MainActivity reports as "MainActivity", and a subclass reports under its own name.
        trackPageStart(activity, activity.getClass().getSimpleName());
    }

    public static void trackPageEnd(Activity activity) {
        trackPageEnd(activity, activity.getClass().getSimpleName());
    }

    public static void trackFragmentStart(Fragment fragment, String name) {
        // A fragment with no host has no context, so the report is skipped.
        if (fragment.getContext() != null) {
            TCAgent.onPageStart(fragment.getContext(), name);
        }
    }

    public static void trackFragmentEnd(Fragment fragment, String name) {
        if (fragment.getContext() != null) {
            TCAgent.onPageEnd(fragment.getContext(), name);
        }
    }

    public static void trackEvent(Context context, String eventId, String label, Map<String, String> params) {
        // In Java generics a Map<String, String> is not a Map<String, Object>, so the entries are
        // copied into a new map of the wider type.
        TCAgent.onEvent(context, eventId, label, new HashMap<String, Object>(params));
    }
}
