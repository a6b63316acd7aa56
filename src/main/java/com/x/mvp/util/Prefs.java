/*
 * Static wrappers over private SharedPreferences files named per call, so a read finds a write
 * only when both pass the same prefName and key.
 */
package com.x.mvp.util;

import android.content.Context;

/**
 * Reads and writes values in a named SharedPreferences file.
 */
public class Prefs {
    public static String getString(Context context, String prefName, String key) {
        // An absent key reads as null.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String prefName, String key, String value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String prefName, String key) {
        // An absent key reads as 0, which cannot be told apart from a stored 0.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void putLong(Context context, String prefName, String key, long value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
