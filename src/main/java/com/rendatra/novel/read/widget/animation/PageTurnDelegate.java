/*
 * Keeps the shared state of a page turn for the view it draws on: touch points, turn direction,
 * the running and cancelled flags, and a Scroller that carries a released turn to its end.
 * Subclasses feed touches in through setStartPoint and setTouchPoint and start the release motion
 * with startAnim. The view then calls scrollAnim each frame until the scroller reaches its final
 * point, and onTurnFinished reports the end.
 */
package com.rendatra.novel.read.widget.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * Base of the page-turn animations: holds the touch points, the turn direction and the scroller
 * that finishes a turn.
 */
public abstract class PageTurnDelegate {
    public enum Direction {
        NONE, NEXT, PRE
    }

    /** Asked whether a page exists in the turn's direction; told when a turn is over. */
    public interface PageAnimListener {
        boolean hasPrevPage();

        boolean hasNextPage();

        void onPageTurnEnd();
    }

    /** Told after each finished turn. */
    public interface PageTurnListener {
        void updateAdShowRule();
    }

    protected View view;
    protected Scroller scroller;
    protected PageAnimListener listener;
    protected PageTurnListener pageTurnListener;
    protected Direction direction = Direction.NONE;
    protected boolean isRunning = false;
    protected boolean isCancel = false;

    protected int screenWidth;
    protected int screenHeight;
    protected int marginWidth;
    protected int marginHeight;
    protected int viewWidth;
    protected int viewHeight;

    protected float startX;
    protected float startY;
    protected float touchX;
    protected float touchY;
    protected float lastX;
    protected float lastY;

    public PageTurnDelegate(int w, int h, View view, PageAnimListener listener) {
        this(w, h, 0, 0, view, listener);
    }

    public PageTurnDelegate(int w, int h, int marginWidth, int marginHeight, View view, PageAnimListener listener) {
        screenWidth = w;
        screenHeight = h;
        this.marginWidth = marginWidth;
        this.marginHeight = marginHeight;
        // The drawable area leaves a margin on both sides; for example, w=1080 and marginWidth=40
        // give viewWidth 1000.
        viewWidth = screenWidth - marginWidth * 2;
        viewHeight = screenHeight - marginHeight * 2;
        this.view = view;
        this.listener = listener;
        // The linear interpolator moves the touch point at a steady rate, so the duration alone
        // sets how fast the finish looks.
        scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public void setPageTurnListener(PageTurnListener pageTurnListener) {
        this.pageTurnListener = pageTurnListener;
    }

    /** A new turn starts here; an earlier cancel no longer applies. */
    public void setStartPoint(float x, float y) {
        isCancel = false;
        startX = x;
        startY = y;
        lastX = startX;
        lastY = startY;
    }

    public void setTouchPoint(float x, float y) {
        // The previous touch point is saved before the new one replaces it, so subclasses can
        // compare the two.
        lastX = touchX;
        lastY = touchY;
        touchX = x;
        touchY = y;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void startAnim() {
        // A second call while a turn runs is ignored, so the running flag is raised only once per
        // turn.
        if (isRunning) {
            return;
        }
        isRunning = true;
    }

    public void clear() {
        view = null;
    }

    /** Advances a running turn; called from the view's computeScroll. */
    public void scrollAnim() {
        // computeScrollOffset returns false once the scroll is done, so a finished scroller does
        // nothing and posts no more redraws.
        if (scroller.computeScrollOffset()) {
            setTouchPoint(scroller.getCurrX(), scroller.getCurrY());
            // The turn ends on the frame where the current point reaches the final one; for
            // example, a scroll from y=0 with dy=-1000 ends when getCurrY is -1000.
            if (scroller.getFinalX() == scroller.getCurrX() && scroller.getFinalY() == scroller.getCurrY()) {
                isRunning = false;
                onTurnFinished();
            }
            view.postInvalidate();
        }
    }

    /** A finished turn: the listener and the page-turn listener hear of it. */
    protected void onTurnFinished() {
        listener.onPageTurnEnd();
        // A cancelled turn still reaches listener.onPageTurnEnd, but only a completed turn counts
        // for updateAdShowRule; a missing page-turn listener is skipped.
        if (!isCancel && pageTurnListener != null) {
            pageTurnListener.updateAdShowRule();
        }
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    public abstract void abortAnim();

    public abstract Bitmap getBgBitmap();

    public abstract Bitmap getNextBitmap();
}
