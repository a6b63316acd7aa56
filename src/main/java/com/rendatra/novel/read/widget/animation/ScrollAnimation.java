package com.rendatra.novel.read.widget.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical turn: the pages lie one under the other inside the top and bottom margins and follow
 * the finger; a drag past a quarter of the height turns the page, a shorter one springs back.
 */
public class ScrollAnimation extends PageTurnDelegate {
    private Bitmap curBitmap;
    private Bitmap nextBitmap;
    private final Rect srcRect = new Rect();
    private final Rect destRect = new Rect();
    private int offset = 0;
    private boolean turning = false;

    public ScrollAnimation(int w, int h, int marginWidth, int marginHeight, View view, PageAnimListener listener) {
        super(w, h, marginWidth, marginHeight, view, listener);
        curBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565);
    }

    /** Back to rest: the page just drawn is the one shown, with no offset. */
    public void resetScroll() {
        offset = 0;
        turning = false;
        Bitmap bitmap = curBitmap;
        curBitmap = nextBitmap;
        nextBitmap = bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        setTouchPoint(event.getX(), y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                isCancel = false;
                turning = false;
                setStartPoint(event.getX(), y);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (y - startY);
                if (!turning && dy != 0 && !beginTurn(dy < 0)) {
                    return true;
                }
                if (turning) {
                    offset = direction == Direction.NEXT ? Math.min(0, dy) : Math.max(0, dy);
                    isRunning = true;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (turning) {
                    isCancel = Math.abs(offset) < viewHeight / 4;
                    startAnim();
                    view.invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * Starts a turn: the listener draws the page that comes in into getNextBitmap(). Without such a
     * page the bitmaps are swapped back and false is returned.
     */
    private boolean beginTurn(boolean next) {
        setDirection(next ? Direction.NEXT : Direction.PRE);
        resetScroll();
        if (!(next ? listener.hasNextPage() : listener.hasPrevPage())) {
            resetScroll();
            return false;
        }
        turning = true;
        return true;
    }

    /** A turn with no finger (auto-read, read-aloud): the page scrolls up as after a long drag. */
    public boolean scrollToNext() {
        abortAnim();
        if (!beginTurn(true)) {
            return false;
        }
        isCancel = false;
        startAnim();
        view.invalidate();
        return true;
    }

    @Override
    public void setTouchPoint(float x, float y) {
        super.setTouchPoint(x, y);
        if (isRunning && !scroller.isFinished()) {
            offset = (int) y;
        }
    }

    @Override
    public void startAnim() {
        super.startAnim();
        int target;
        if (isCancel) {
            target = 0;
        } else {
            target = direction == Direction.NEXT ? -viewHeight : viewHeight;
        }
        int duration = 300 * Math.abs(target - offset) / Math.max(1, viewHeight);
        scroller.startScroll(0, offset, 0, target - offset, duration);
    }

    @Override
    protected void onTurnFinished() {
        turning = false;
        offset = 0;
        if (isCancel) {
            Bitmap bitmap = curBitmap;
            curBitmap = nextBitmap;
            nextBitmap = bitmap;
        }
        super.onTurnFinished();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isRunning || offset == 0) {
            canvas.drawBitmap(turning ? curBitmap : nextBitmap, 0, 0, null);
            return;
        }
        // the outgoing page (curBitmap) moves by offset, the incoming one follows it
        int top = marginHeight;
        int bottom = screenHeight - marginHeight;
        canvas.drawBitmap(curBitmap, 0, 0, null);
        canvas.save();
        canvas.clipRect(0, top, screenWidth, bottom);
        drawShifted(canvas, curBitmap, offset);
        drawShifted(canvas, nextBitmap, direction == Direction.NEXT ? offset + viewHeight : offset - viewHeight);
        canvas.restore();
    }

    private void drawShifted(Canvas canvas, Bitmap bitmap, int dy) {
        srcRect.set(0, marginHeight, screenWidth, screenHeight - marginHeight);
        destRect.set(0, marginHeight + dy, screenWidth, screenHeight - marginHeight + dy);
        canvas.drawBitmap(bitmap, srcRect, destRect, null);
    }

    @Override
    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            isRunning = false;
            onTurnFinished();
        }
    }

    @Override
    public Bitmap getBgBitmap() {
        return nextBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }
}
