/*
 * Draws a horizontal page turn from two page bitmaps. prepareNextPage opens a turn, and
 * setTouchPoint records the start x on its first call, then tracks the finger; both draw methods
 * place the pages at an offset taken from that drag. finishTouch scrolls the Scroller to a full
 * page width, continueScroll feeds its position back as the touch x, and endTurn closes the turn
 * so the next bitmap is shown alone.
 */
package com.rendatra.novel.widget.readview.aim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Scroller;

import com.rendatra.novel.ad.ReadTheme;

/**
 * Page turn of the old ReadView: the page being left follows the finger horizontally and, once
 * released, finishes the turn. Aim 0 and 1 cover the page below, aim 2 slides both pages, aim 3
 * turns without movement.
 */
public class PageTurnController implements PageAnimator {
    private final View view;
    private final Scroller scroller;
    private Bitmap curBitmap;
    private Bitmap nextBitmap;
    /**
     * A 30-pixel shade along the moving page's edge, from translucent black to transparent; aim 2
     * draws none.
     */
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66000000, 0x00000000});
    private int aim = 0;
    private int bgColor = 0xFFFFFFFF;
    private boolean animating;
    /**
     * Set when a turn ends, so drawCurrentPage shows the next bitmap as the new page until
     * prepareNextPage or updatePageState clears it.
     */
    private boolean showNext;
    private boolean started;
    private float startX;
    private float touchX;
    private boolean toNext;

    public PageTurnController(View view, Scroller scroller) {
        this.view = view;
        this.scroller = scroller;
    }

    public void setAim(int aim) {
        this.aim = aim;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** A touch during a turn ends it at once. */
    public void onAnimTouchDown() {
        endTurn();
    }

    public void onAnimDrag(int x, int dy) {
        endTurn();
    }

    public void onAnimTap() {
        endTurn();
    }

    /**
     * Shared end of a turn for touches, taps, drags and a finished scroll; the state change and
     * redraw happen only while a turn is running.
     */
    private void endTurn() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (animating) {
            animating = false;
            showNext = true;
            view.postInvalidate();
        }
    }

    private int width() {
        return curBitmap == null ? view.getWidth() : curBitmap.getWidth();
    }

    /**
     * Drag distance clamped to one page width on the turn's side. Example: width 1080, startX 900,
     * touchX 300 going forward gives -600, so the current page is drawn at -600 and its shadow at
     * 480.
     */
    private float offset() {
        float dx = touchX - startX;
        return toNext ? Math.max(-width(), Math.min(0, dx)) : Math.max(0, Math.min(width(), dx));
    }

    @Override
    public void prepareDraw() {
    }

    @Override
    public void setTouchPoint(float x, float y) {
        if (animating && !started) {
            started = true;
            startX = x;
        }
        touchX = x;
        // A touch exactly at startX keeps the last direction, which prepareNextPage sets to
        // forward.
        if (animating && started && touchX != startX) {
            toNext = touchX < startX;
        }
    }

    @Override
    public void drawBackground(Canvas canvas) {
        canvas.drawColor(bgColor);
    }

    @Override
    public void drawCurrentPage(Canvas canvas) {
        if (curBitmap == null) return;
        if (!animating || aim == 3) {
            canvas.drawBitmap(showNext || (animating && aim == 3) ? nextBitmap : curBitmap, 0, 0, null);
            return;
        }
        float off = offset();
        if (toNext) {
            // the next page lies below (cover) or follows the current one (slide)
            canvas.drawBitmap(nextBitmap, aim == 2 ? off + width() : 0, 0, null);
        } else {
            // Going back, the current page stays put under a cover turn, or slides right by the
            // offset under a slide turn.
            canvas.drawBitmap(curBitmap, aim == 2 ? off : 0, 0, null);
        }
    }

    /**
     * Draws the moving page, so on a shared canvas it must come after drawCurrentPage to lie on
     * top. Going back, the incoming page enters from the left at the offset minus the width.
     */
    @Override
    public void drawNextPage(Canvas canvas) {
        if (curBitmap == null || !animating || aim == 3) return;
        float off = offset();
        if (toNext) {
            canvas.drawBitmap(curBitmap, off, 0, null);
            drawShadow(canvas, (int) (off + width()));
        } else {
            canvas.drawBitmap(nextBitmap, off - width(), 0, null);
            drawShadow(canvas, (int) off);
        }
    }

    private void drawShadow(Canvas canvas, int left) {
        if (aim == 2) return;
        shadow.setBounds(left, 0, left + 30, canvas.getHeight());
        shadow.draw(canvas);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void finishTouch() {
        if (!animating) return;
        if (aim == 3) {
            endTurn();
            return;
        }
        // Carries the turn to a full width. Example: width 1080, startX 900, released at 500 going
        // forward; the target is -180, so the scroll covers -680 pixels in 300 ms.
        int from = (int) touchX;
        int to = (int) (toNext ? startX - width() : startX + width());
        scroller.startScroll(from, 0, to - from, 0, 300);
        view.postInvalidate();
    }

    @Override
    public void continueScroll() {
        // The step on which the scroller reaches its target ends the turn, which switches the
        // display to the next bitmap.
        if (animating && scroller.computeScrollOffset()) {
            touchX = scroller.getCurrX();
            if (scroller.isFinished()) {
                endTurn();
            }
            view.postInvalidate();
        }
    }

    /** A turn starts: the page to come is being drawn into the next bitmap. */
    @Override
    public void prepareNextPage() {
        animating = true;
        started = false;
        showNext = false;
        toNext = true;
    }

    /** The turn was given up: the current page stays. */
    @Override
    public void updatePageState() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        animating = false;
        showNext = false;
    }

    @Override
    public void setPageBitmaps(Bitmap curCache, Bitmap nextCache) {
        curBitmap = curCache;
        nextBitmap = nextCache;
    }

    @Override
    public void setTheme(int aim) {
        bgColor = ReadTheme.getBackgroundColor(aim);
        view.postInvalidate();
    }

    @Override
    public void release() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // With both bitmaps dropped, the draw methods draw nothing until setPageBitmaps runs
        // again.
        curBitmap = null;
        nextBitmap = null;
    }
}
