/*
 * Page turn with no motion: startAnim ends the turn in the same call, reporting it through
 * onTurnFinished and asking for a redraw. Both draw paths show the current bitmap after a cancel
 * and the next bitmap otherwise.
 */
package com.rendatra.novel.read.widget.animation;

import android.graphics.Canvas;
import android.view.View;

/** The page changes at once, without movement. */
public class NoneAnimation extends CallbackPageAnimation {
    public NoneAnimation(int w, int h, View view, PageAnimListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(isCancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    public void drawMove(Canvas canvas) {
        canvas.drawBitmap(isCancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    public void startAnim() {
        super.startAnim();
        isRunning = false;
        onTurnFinished();
        view.postInvalidate();
    }
}
