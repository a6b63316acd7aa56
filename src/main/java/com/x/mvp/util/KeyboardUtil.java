package com.x.mvp.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, seen as the visible window height shrinking.
 */
public class KeyboardUtil {
    public interface KeyboardListener {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed(int prevKeyboardHeight);
    }

    public static void setKeyboardListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int keyboardHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight() - visible.bottom;
                // Less than a sixth of the screen is taken for the navigation bar, not a keyboard.
                boolean open = height > root.getRootView().getHeight() / 6;
                if (open && keyboardHeight == 0) {
                    keyboardHeight = height;
                    listener.onKeyboardOpened(height);
                } else if (!open && keyboardHeight != 0) {
                    int prev = keyboardHeight;
                    keyboardHeight = 0;
                    listener.onKeyboardClosed(prev);
                }
            }
        });
    }
}
