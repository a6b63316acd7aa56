/*
 * Slides the current page and its neighbour together. drawMove cuts each bitmap at the distance
 * dis and draws the two pieces side by side, and startAnim scrolls on from the finger's position,
 * either the rest of the way or back.
 */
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
        boolean next = direction == Direction.NEXT;
        int dis;
        if (next) {
            // Dragging left by d from startX gives dis = screenWidth - d, capped at the full
            // width. Example: startX 900 and touchX 600 on a 1080 px screen give 780, so the
            // current page sits 300 px to the left and the next page's first 300 px show at the
            // right.
            dis = Math.min((int) (screenWidth - startX + touchX), screenWidth);
        } else {
            dis = (int) (touchX - startX);
            // Dragging back past the starting point pins dis at 0 and moves startX to the finger,
            // so distance is measured afresh from there.
            if (dis < 0) {
                dis = 0;
                startX = touchX;
            }
        }
        srcRect.left = screenWidth - dis;
        destRect.right = dis;
        nextSrcRect.right = screenWidth - dis;
        nextDestRect.left = dis;
        canvas.drawBitmap(next ? nextBitmap : curBitmap, nextSrcRect, nextDestRect, null);
        canvas.drawBitmap(next ? curBitmap : nextBitmap, srcRect, destRect, null);
    }

    @Override
    public void startAnim() {
        super.startAnim();
        // A cancelled turn travels back the drag length. Otherwise the scroll is screenWidth minus
        // the signed drag.
        scrollHorizontally(isCancel ? (int) -Math.abs(touchX - startX) : (int) (screenWidth - (touchX - startX)));
    }
}
