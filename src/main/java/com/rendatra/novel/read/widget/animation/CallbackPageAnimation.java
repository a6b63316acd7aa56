package com.rendatra.novel.read.widget.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Horizontal turn on two page bitmaps (current and next) that reports its start, cancel and end
 * to an AnimationCallback.
 */
public abstract class CallbackPageAnimation extends PageTurnDelegate {
    public interface AnimationCallback {
        void onAnimationStart();

        void onAnimationCancel();

        void onAnimationEnd();
    }

    protected Bitmap curBitmap;
    protected Bitmap nextBitmap;
    private AnimationCallback animationCallback;

    private int moveX = 0;
    private boolean isMove = false;
    private boolean isNext = false;
    private boolean noNext = false;

    public CallbackPageAnimation(int w, int h, View view, PageAnimListener listener) {
        this(w, h, 0, 0, view, listener);
    }

    public CallbackPageAnimation(int w, int h, int marginWidth, int marginHeight, View view, PageAnimListener listener) {
        super(w, h, marginWidth, marginHeight, view, listener);
        curBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
    }

    public void setAnimationCallback(AnimationCallback animationCallback) {
        this.animationCallback = animationCallback;
    }

    /** Swaps the bitmaps: the shown page becomes the current one, the other is drawn next. */
    public void resetBitmap() {
        Bitmap bitmap = curBitmap;
        curBitmap = nextBitmap;
        nextBitmap = bitmap;
    }

    public abstract void drawStatic(Canvas canvas);

    public abstract void drawMove(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = 0;
                isMove = false;
                noNext = false;
                isNext = false;
                isRunning = false;
                isCancel = false;
                setStartPoint(x, y);
                abortAnim();
                break;
            case MotionEvent.ACTION_MOVE:
                final int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!isMove) {
                    isMove = Math.abs(startX - x) > slop || Math.abs(startY - y) > slop;
                }
                if (isMove) {
                    if (moveX == 0) {
                        isNext = x - startX <= 0;
                        if (!turnTo(isNext)) {
                            return true;
                        }
                    } else {
                        isCancel = isNext ? x - moveX > 0 : x - moveX < 0;
                    }
                    moveX = x;
                    isRunning = true;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    isNext = x >= screenWidth / 2;
                    if (!turnTo(isNext)) {
                        return true;
                    }
                }
                if (!noNext) {
                    startAnim();
                    view.invalidate();
                }
                break;
        }
        return true;
    }

    private boolean turnTo(boolean next) {
        boolean has = next ? listener.hasNextPage() : listener.hasPrevPage();
        setDirection(next ? Direction.NEXT : Direction.PRE);
        if (!has) {
            noNext = true;
        }
        return has;
    }

    @Override
    public void startAnim() {
        super.startAnim();
        if (animationCallback != null) {
            animationCallback.onAnimationStart();
        }
    }

    /** Scrolls a sideways turn on: NEXT off to the left (back when cancelled), PRE by preDx. */
    protected void scrollHorizontally(int preDx) {
        int dx = preDx;
        if (direction == Direction.NEXT) {
            int dis = Math.min((int) ((viewWidth - startX) + touchX), viewWidth);
            dx = isCancel ? viewWidth - dis : (int) -(touchX + (viewWidth - startX));
        }
        scroller.startScroll((int) touchX, 0, dx, 0, (400 * Math.abs(dx)) / viewWidth);
    }

    @Override
    protected void onTurnFinished() {
        super.onTurnFinished();
        if (animationCallback != null) {
            if (isCancel) {
                animationCallback.onAnimationCancel();
            } else {
                animationCallback.onAnimationEnd();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            if (isCancel) {
                nextBitmap = curBitmap.copy(Bitmap.Config.RGB_565, true);
            }
            drawStatic(canvas);
        }
    }

    @Override
    public void abortAnim() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            isRunning = false;
            setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
            view.postInvalidate();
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
