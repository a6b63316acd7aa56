/*
 * Builds one coloured CharSequence by appending the parts in order, giving each part the colour at
 * the same index in the constructor list.
 */
package com.x.mvp.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Joins text parts, each in the colour at the same position.
 */
public class TextStyle {
    private final int[] colors;

    public TextStyle(String... colors) {
        this.colors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // parseColor throws IllegalArgumentException on an unknown colour string, so a bad
            // colour fails here and not in format.
            this.colors[i] = Color.parseColor(colors[i]);
        }
    }

    public CharSequence format(String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            int start = builder.length();
            // A null part adds no text but still uses up its index, so later parts keep their own
            // colours.
            builder.append(parts[i] == null ? "" : parts[i]);
            // Parts beyond the colour list are appended without colour.
            if (i < colors.length) {
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
