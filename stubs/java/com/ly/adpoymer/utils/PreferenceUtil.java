/* Stand-in for the ad SDK (com.ly.adpoymer): its flags, kept in its own preferences file. */
package com.ly.adpoymer.utils;

import android.content.Context;

public class PreferenceUtil {
    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("adpoymer", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
