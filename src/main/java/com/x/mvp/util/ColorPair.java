package com.x.mvp.util;

import android.graphics.Color;

/**
 * Two colours given as "#rrggbb" strings, e.g. the selected and unselected state of a label.
 */
public class ColorPair {
    public final int first;
    public final int second;

    public ColorPair(String first, String second) {
        this.first = Color.parseColor(first);
        this.second = Color.parseColor(second);
    }
}
