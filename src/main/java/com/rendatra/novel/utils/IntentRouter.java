package com.rendatra.novel.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a screen by class from any context (a new task when the context is not an activity).
 */
public class IntentRouter {
    private static final IntentRouter instance = new IntentRouter();

    public static IntentRouter getInstance() {
        return instance;
    }

    public void open(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
