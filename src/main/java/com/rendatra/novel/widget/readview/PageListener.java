package com.rendatra.novel.widget.readview;

import android.graphics.Canvas;

/** What PageFactory reports while it loads chapters and lays out pages. */
public interface PageListener {
    void onLoadStart();

    void onLoadEnd();

    /** Draws into the part of the page below the text, adHeight pixels high. */
    void drawRemainingArea(Canvas canvas, int adHeight);

    void drawBelowHeader(Canvas canvas);

    void onAdPage();

    void onBookEnd();

    void onNextChapter();

    void onChapterChanged(int chapter);

    void onPageChanged(int chapter, int page);

    void onChapterLoadFailed(int chapter);
}
