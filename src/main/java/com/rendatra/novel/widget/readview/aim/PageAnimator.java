/*
 * Declares the page-turn animation contract: touch-point and page-bitmap setters, per-layer draw
 * calls for each frame, touch and scroll continuation, page-state updates, theme selection and
 * resource release.
 */
package com.rendatra.novel.widget.readview.aim;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 翻页动画
 */

public interface PageAnimator {

    void prepareDraw();

    void setTouchPoint(float x, float y);

    void drawCurrentPage(Canvas canvas);

    void drawNextPage(Canvas canvas);

    void drawOverlay(Canvas canvas);

    void drawBackground(Canvas canvas);

    void finishTouch();

    void continueScroll();

    void prepareNextPage();

    void updatePageState();

    void setPageBitmaps(Bitmap curCache, Bitmap nextCache);

    void setTheme(int aim);

    void release();
}
