package com.rendatra.novel.read.widget.page;

/**
 * Page backgrounds of the reader with their text colour; BG_5 is the black one, NIGHT the night
 * mode page.
 */
public enum AdViewBackground {
    BG_0(0xFF3F2D1A, 0xFFE6CEA4),
    BG_1(0xFF333333, 0xFFFFFFFF),
    BG_2(0xFF333333, 0xFFDEDBD5),
    BG_3(0xFF2B3A2D, 0xFFC2E2C8),
    BG_4(0xFF3E2A2A, 0xFFF8CBCB),
    BG_5(0xFF6B6B6B, 0xFF000000),
    NIGHT(0xFF6B6B6B, 0xFF000000);

    private final int fontColor;
    private final int bgColor;

    AdViewBackground(int fontColor, int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
