/*
 * Draws a page-curl turn. setDirection picks the right-hand corner nearest where the touch began.
 * drawMove places the fold on the perpendicular bisector of that corner and the finger. It draws
 * the flat front page outside the fold, the page beneath inside it, and the front page reflected
 * over the fold as the curled back, with a shadow along the fold. startAnim sends the scroller
 * from the finger towards an end point chosen by the direction and by whether the turn was
 * cancelled.
 */
package com.rendatra.novel.read.widget.animation;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Paper-like turn: the page corner follows the finger, the fold line halves the segment between
 * the corner and the finger, the back of the turned part is drawn mirrored and dimmed.
 */
public class SimulationAnimation extends CallbackPageAnimation {
    private final Path pagePath = new Path();
    private final Path foldPath = new Path();
    private final Matrix matrix = new Matrix();
    private final Paint backPaint = new Paint();
    private final GradientDrawable foldShadow;
    private float cornerX;
    private float cornerY;

    public SimulationAnimation(int w, int h, View view, PageAnimListener listener) {
        super(w, h, view, listener);
        backPaint.setAlpha(200);
        foldShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x55111111, 0x00111111});
    }

    @Override
    public void setDirection(Direction direction) {
        super.setDirection(direction);
        cornerX = viewWidth;
        // A touch that begins in the upper half, including exactly at half the height, curls the
        // top-right corner; any other touch curls the bottom-right one.
        cornerY = startY <= viewHeight / 2 ? 0 : viewHeight;
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(isCancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    public void drawMove(Canvas canvas) {
        // PRE turns the previous page back in: the roles of the two bitmaps swap.
        boolean next = direction == Direction.NEXT;
        android.graphics.Bitmap front = next ? curBitmap : nextBitmap;
        android.graphics.Bitmap under = next ? nextBitmap : curBitmap;
        // With the corner on the right edge, this clamp keeps dx at least 1 px, so the divisions
        // below never hit a zero denominator.
        float tx = Math.min(touchX, viewWidth - 1);
        // Turning back keeps the finger on the corner's edge, so dy is 0 and the fold is a
        // vertical line at mx.
        float ty = next ? touchY : cornerY;
        float mx = (tx + cornerX) / 2;
        float my = (ty + cornerY) / 2;
        float dx = cornerX - tx;
        float dy = cornerY - ty;
        // fold line through (mx,my) perpendicular to (dx,dy): its points on the top and bottom edges
        float topX = dx == 0 ? mx : mx + dy * (my - 0) / dx;
        float bottomX = dx == 0 ? mx : mx - dy * (viewHeight - my) / dx;

        // The region runs from the fold out to twice the width, so it covers the corner side even
        // where the fold meets the top or bottom edge past the right edge.
        foldPath.reset();
        foldPath.moveTo(topX, 0);
        foldPath.lineTo(viewWidth * 2, 0);
        foldPath.lineTo(viewWidth * 2, viewHeight);
        foldPath.lineTo(bottomX, viewHeight);
        foldPath.close();

        pagePath.reset();
        pagePath.addRect(0, 0, viewWidth, viewHeight, Path.Direction.CW);

        canvas.save();
        canvas.clipPath(foldPath, Region.Op.DIFFERENCE);
        canvas.drawBitmap(front, 0, 0, null);
        canvas.restore();

        canvas.save();
        // The curled back and the shadow are also drawn under this clip, so neither spills onto
        // the flat page.
        canvas.clipPath(foldPath);
        canvas.drawBitmap(under, 0, 0, null);
        // the back of the turned part: the front page mirrored over the fold line
        float len = (float) Math.hypot(dx, dy);
        if (len > 0) {
            float ux = dx / len;
            float uy = dy / len;
            // This is a reflection across the fold: p' = p - 2((p·u) - c)u, where u is the unit
            // corner-minus-finger vector and c = M·u. The 3×3 entries hold I - 2uuᵀ, and values[2]
            // and values[5] are the translation 2cu in Android's row-major layout.
            float[] values = {1 - 2 * ux * ux, -2 * ux * uy, 0, -2 * ux * uy, 1 - 2 * uy * uy, 0, 0, 0, 1};
            float c = mx * ux + my * uy;
            values[2] = 2 * c * ux;
            values[5] = 2 * c * uy;
            matrix.setValues(values);
            canvas.save();
            Path back = new Path();
            back.addRect(0, 0, viewWidth, viewHeight, Path.Direction.CW);
            back.transform(matrix);
            canvas.clipPath(back);
            // backPaint's alpha of 200 lets the page beneath show faintly through the back.
            canvas.drawBitmap(front, matrix, backPaint);
            canvas.restore();
        }
        int left = (int) Math.min(topX, bottomX);
        foldShadow.setBounds(left, 0, left + 25, viewHeight);
        foldShadow.draw(canvas);
        canvas.restore();
    }

    @Override
    public void startAnim() {
        super.startAnim();
        int dx;
        int dy;
        // A finished NEXT turn carries the finger to x = -viewWidth. A cancelled NEXT turn and a
        // finished PRE turn return it to x = viewWidth. A cancelled PRE turn goes to -viewWidth.
        if (direction == Direction.NEXT && !isCancel) {
            dx = (int) -(viewWidth + touchX);
        } else if (direction == Direction.NEXT) {
            dx = (int) (viewWidth - touchX);
        } else if (!isCancel) {
            dx = (int) (viewWidth - touchX);
        } else {
            dx = (int) -(viewWidth + touchX);
        }
        dy = (int) (cornerY - touchY);
        // The duration scales with horizontal travel at 400 ms per view width. Example: width 1080
        // and touchX 540 on a finished NEXT turn give dx = -1620 and 600 ms.
        int duration = (400 * Math.abs(dx)) / viewWidth;
        scroller.startScroll((int) touchX, (int) touchY, dx, dy, duration);
    }
}
