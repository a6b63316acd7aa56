/*
 * Moves an ImageView inside a CoordinatorLayout in step with a Toolbar sibling's vertical
 * position. The horizontal and vertical travel distances are worked out on the first change
 * callback and cached. The image moves up and left as the toolbar's y grows, capped once the
 * toolbar has moved a full range.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Description:
 * 标题头像移动位置
 */


public class TransferHeaderBehavior extends android.support.design.widget.CoordinatorLayout.Behavior<ImageView> {
    //水平移动距离
    private int horizontalRange = 0;
    //垂直移动距离
    private int verticalRange = 0;

    public TransferHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //指明依赖的View
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    //View移动位置
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        float left, top;
        // The ranges are cached after the first non-zero result; a zero result, for example before
        // sizes are known, is recomputed on the next callback.
        if (horizontalRange == 0) {
            horizontalRange = dependency.getWidth() / 2 - child.getWidth() / 2;
        }
        if (verticalRange == 0) {
            verticalRange = dependency.getHeight() - child.getHeight();
        }
        // Both fractions use the toolbar's y and are capped at 1 but have no lower bound.
        float percentX = dependency.getY() / horizontalRange;
        percentX = percentX >= 1.0f ? 1.0f : percentX;
        float percentY = dependency.getY() / verticalRange;
        percentY = percentY >= 1.0f ? 1.0f : percentY;
        left = horizontalRange - (horizontalRange * percentX);
        // Example: toolbar 400 wide and image 100 wide give a range of 150; at y 75 the fraction
        // is 0.5 and left is 75, which is then raised to the image width, 100.
        left = left <= child.getWidth() ? child.getWidth() : left;
        top = verticalRange - (verticalRange * percentY);
        child.setX(left);
        child.setY(top);
        return true;
    }
}
