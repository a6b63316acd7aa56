package com.x.mvp.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for app-wide helpers.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Application application) {
        this.context = application.getApplicationContext();
    }
}
