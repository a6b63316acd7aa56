package com.rendatra.novel.read.widget.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** The current page slides off over the next one, with a shadow on its edge. */
public class CoverAnimation extends CallbackPageAnimation {
    private final Rect srcRect;
    private final Rect destRect;
    private final GradientDrawable backShadow;

    public CoverAnimation(int w, int h, View view, PageAnimListener listener) {
        super(w, h, view, listener);
        srcRect = new Rect(0, 0, viewWidth, viewHeight);
        destRect = new Rect(0, 0, viewWidth, viewHeight);
        backShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x66000000, 0x00000000});
        backShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isCancel) {
            canvas.drawBitmap(curBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawMove(Canvas canvas) {
        if (direction == Direction.NEXT) {
            int dis = (int) (viewWidth - startX + touchX);
            if (dis > viewWidth) {
                dis = viewWidth;
            }
            srcRect.left = viewWidth - dis;
            destRect.right = dis;
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, srcRect, destRect, null);
            addShadow(dis, canvas);
        } else {
            srcRect.left = (int) (viewWidth - touchX);
            destRect.right = (int) touchX;
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, srcRect, destRect, null);
            addShadow((int) touchX, canvas);
        }
    }

    private void addShadow(int left, Canvas canvas) {
        backShadow.setBounds(left, 0, left + 30, screenHeight);
        backShadow.draw(canvas);
    }

    @Override
    public void startAnim() {
        super.startAnim();
        scrollHorizontally(isCancel ? (int) -touchX : (int) (viewWidth - touchX));
    }
}
