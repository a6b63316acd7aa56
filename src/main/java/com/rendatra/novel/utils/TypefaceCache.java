/*
 * Loads font files from the assets "fonts/" folder and keeps each Typeface in a static map keyed
 * by file name, so repeated lookups reuse one instance.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    private static HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface loadTypeface(String fontname, Context context) {
        Typeface tf = cache.get(fontname);
        if (tf == null) {
            try {
                // On failure null is returned and nothing is cached, so the next call tries the
                // asset again.
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontname);
            } catch (Exception e) {
                return null;
            }
            cache.put(fontname, tf);
        }
        return tf;
    }
}
