/*
 * Hands out one Gson, built at class load and shared by all callers.
 */
package com.x.mvp.util;

import com.google.gson.Gson;

/**
 * One shared Gson instance.
 */
public class GsonProvider {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
