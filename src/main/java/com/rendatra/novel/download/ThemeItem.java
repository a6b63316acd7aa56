package com.rendatra.novel.download;

/**
 * One reader theme choice: type 1000 uses bgResId, type 0 the solid bgColor.
 */
public class ThemeItem {
    public int index;
    public int type;
    public int bgColor;
    public int bgResId;
    public int textColor;
}
