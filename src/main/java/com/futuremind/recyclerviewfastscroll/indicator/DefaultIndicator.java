/*
 * Builds the fast scroller's default handle and bubble views, sized and inset by the scroller's
 * orientation. It keeps both views so the bubble offset can be computed from their sizes and the
 * bubble animation can target the bubble. The handle gets no animation. The bubble appears and
 * disappears by scaling around its bottom-right corner.
 */
package com.futuremind.recyclerviewfastscroll.indicator;

import android.graphics.drawable.InsetDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.R;
import com.futuremind.recyclerviewfastscroll.Utils;

/**
 * 快速滚动指示器实现
 */

public class DefaultIndicator extends Indicator {

    private View bubble;
    private View handle;

    /**
     * 创建滚动块
     * {@link com.futuremind.recyclerviewfastscroll.indicator.Indicator#createHandle(android.view.ViewGroup)}
     */
    @Override
    public View createHandle(ViewGroup parent) {
        handle = new View(getContext());
        // Insets only the axis across the scroll direction. For a vertical scroller the drawable
        // loses the inset on its left and right and keeps its full height, so it is drawn thinner
        // than the touch area it sits in.
        int firstInset = getScroller().isVertical() ? 0 : getContext().getResources().getDimensionPixelSize(R.dimen.fastscroll__handle_inset);
        int secondInset = getScroller().isVertical() ? getContext().getResources().getDimensionPixelSize(R.dimen.fastscroll__handle_inset) : 0;
        InsetDrawable bg = new InsetDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fastscroll__default_handle), secondInset, firstInset, secondInset, firstInset);
        Utils.setBackground(handle, bg);
        // Width and height swap with orientation. A vertical handle is clickable-width wide and
        // handle-height tall, and a horizontal one is the reverse.
        int width = getContext().getResources().getDimensionPixelSize(getScroller().isVertical() ? R.dimen.fastscroll__handle_clickable_width : R.dimen.fastscroll__handle_height);
        int height = getContext().getResources().getDimensionPixelSize(getScroller().isVertical() ? R.dimen.fastscroll__handle_height : R.dimen.fastscroll__handle_clickable_width);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        handle.setLayoutParams(lp);
        return handle;
    }

    /**
     * {@link com.futuremind.recyclerviewfastscroll.indicator.Indicator#createBubble(android.view.ViewGroup)}
     */
    @Override
    public View createBubble(ViewGroup parent) {
        bubble = LayoutInflater.from(getContext()).inflate(R.layout.fastscroll__default_bubble, parent, false);
        return bubble;
    }

    @Override
    public TextView getBubbleText() {
        // Works only after createBubble has run, and only if the inflated layout's root is a
        // TextView; otherwise the cast throws.
        return (TextView) bubble;
    }

    @Override
    public int getBubbleOffset() {
        // Both views must already be laid out, because their sizes are 0 before layout. For
        // example, a vertical handle 40 tall and a bubble 100 tall give 40 / 2 - 100 = -80. The
        // int cast then truncates toward zero.
        float offset = getScroller().isVertical() ? handle.getHeight() / 2f - bubble.getHeight() :
                handle.getWidth() / 2f - bubble.getWidth();
        return (int) offset;
    }

    /**
     * {@link com.futuremind.recyclerviewfastscroll.indicator.Indicator#createHandleAnimation()}
     * Handle requires no animation.
     */
    @Override
    protected AnimationController createHandleAnimation() {
        // A null result makes Indicator skip the handle in show, hide, reset and finish.
        return null;
    }

    /**
     * {@link com.futuremind.recyclerviewfastscroll.indicator.Indicator#createBubbleAnimation()}
     * 创建气泡动画，出现消失
     */
    @Override
    protected AnimationController createBubbleAnimation() {
        // Pivot ratios of 1 put the scale origin at the bubble's measured bottom-right corner.
        // This runs lazily through getBubbleAnimation, so the bubble must already exist.
        return new IndicatorAnimationController(new IndicatorAnimator.Builder(bubble).setPivotX(1).setPivotY(1).build());
    }
}
