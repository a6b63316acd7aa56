package com.rendatra.novel.read.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ReadViewHelper {
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
