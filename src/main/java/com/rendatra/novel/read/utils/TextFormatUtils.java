package com.rendatra.novel.read.utils;

import android.content.Context;

public class TextFormatUtils {
    /** Chapter titles as shown in the catalog: trimmed, inner runs of blanks made one space. */
    public static String format(String text, Context context) {
        if (text == null) return "";
        return text.replace('\u3000', ' ').trim().replaceAll("\\s+", " ");
    }
}
