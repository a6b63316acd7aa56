/*
 * Shows toasts using the application context. getToast keeps one shared Toast, centres it and
 * replaces its text, so repeated short toasts update a single message instead of queueing.
 * createToast builds a new Toast on every call.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.rendatra.novel.XApplication;

public class ToastUtils {
    private static Toast toast;
    /**
     * Read once when the class loads, so the application instance must exist before any method
     * here is first used.
     */
    private static Context context = XApplication.getInstance();

    public static void showShortToast(String content) {
        Toast toast = getToast(content, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showNewShortToast(String content) {
        Toast toast = createToast(content, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showNewLongToast(String content) {
        Toast toast = createToast(content, Toast.LENGTH_LONG);
        toast.show();
    }

    public static Toast getToast(String toastStr, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, toastStr, duration);
        } else {
            // A reused toast keeps the duration it was created with; later duration arguments are
            // ignored.
            toast.setText(toastStr);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static Toast createToast(String toastStr, int duration) {
        return Toast.makeText(context, toastStr, duration);
    }
}
