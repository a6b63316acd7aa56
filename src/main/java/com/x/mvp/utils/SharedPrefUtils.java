package com.x.mvp.utils;

import android.content.Context;

import com.x.mvp.util.Prefs;

/**
 * Reads a string from a named SharedPreferences file.
 */
public class SharedPrefUtils {
    public static String getString(Context context, String prefName, String key) {
        return Prefs.getString(context, prefName, key);
    }
}
