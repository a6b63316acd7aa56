/*
 * Tints the status bar and switches its icons between dark and light through window flags and
 * system UI visibility bits. Colour needs API 21 and light mode needs API 23; below those levels
 * the calls do nothing.
 */
package com.x.mvp.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and light (dark icons) mode.
 */
public class StatusBarUtil {
    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    /**
     * alpha 0 keeps the colour as given, 255 makes it black.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Unless the translucent flag is cleared and the bar-background flag is set,
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Each channel is scaled by 1 - alpha/255 and rounded. For example, red 200 with alpha
            // 51 gives 200 * 0.8 + 0.5 = 160.5, stored as 160.
            float a = 1 - alpha / 255f;
            // The colour's own alpha is dropped, so the bar is always opaque.
            window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a + 0.5),
                    (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5)));
        }
    }

    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORing in the flag keeps the other visibility bits as they were.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void restoreStatusBarMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Only the light bit is cleared, which brings back light icons and leaves other flags
            // alone.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
