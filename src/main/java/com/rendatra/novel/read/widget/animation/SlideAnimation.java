package com.rendatra.novel.read.widget.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/** Both pages move side by side. */
public class SlideAnimation extends CallbackPageAnimation {
    private final Rect srcRect;
    private final Rect destRect;
    private final Rect nextSrcRect;
    private final Rect nextDestRect;

    public SlideAnimation(int w, int h, View view, PageAnimListener listener) {
        super(w, h, view, listener);
        srcRect = new Rect(0, 0, viewWidth, viewHeight);
        destRect = new Rect(0, 0, viewWidth, viewHeight);
        nextSrcRect = new Rect(0, 0, viewWidth, viewHeight);
        nextDestRect = new Rect(0, 0, viewWidth, viewHeight);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(isCancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    public void drawMove(Canvas canvas) {
        int dis;
        if (direction == Direction.NEXT) {
            dis = (int) (screenWidth - startX + touchX);
            if (dis > screenWidth) {
                dis = screenWidth;
            }
            srcRect.left = screenWidth - dis;
            destRect.right = dis;
            nextSrcRect.right = screenWidth - dis;
            nextDestRect.left = dis;
            canvas.drawBitmap(nextBitmap, nextSrcRect, nextDestRect, null);
            canvas.drawBitmap(curBitmap, srcRect, destRect, null);
        } else {
            dis = (int) (touchX - startX);
            if (dis < 0) {
                dis = 0;
                startX = touchX;
            }
            srcRect.left = screenWidth - dis;
            destRect.right = dis;
            nextSrcRect.right = screenWidth - dis;
            nextDestRect.left = dis;
            canvas.drawBitmap(curBitmap, nextSrcRect, nextDestRect, null);
            canvas.drawBitmap(nextBitmap, srcRect, destRect, null);
        }
    }

    @Override
    public void startAnim() {
        super.startAnim();
        scrollHorizontally(isCancel ? (int) -Math.abs(touchX - startX) : (int) (screenWidth - (touchX - startX)));
    }
}
