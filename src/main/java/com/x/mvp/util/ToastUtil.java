/*
 * Shows short toasts on the application context held by MVPApplication; showToast is an alias of
 * show.
 */
package com.x.mvp.util;

import android.widget.Toast;

import com.x.mvp.MVPApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {
    public static void show(String text) {
        Toast.makeText(MVPApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }
}
