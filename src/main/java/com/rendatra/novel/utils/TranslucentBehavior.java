/*
 * Fades a Toolbar's background in as a TextView sibling in the CoordinatorLayout moves down. The
 * fade distance is cached on the first change callback, and alpha is the dependency's y divided by
 * it, capped at full opacity.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class TranslucentBehavior extends CoordinatorLayout.Behavior<Toolbar> {
    //淡化距离
    private int fadeDistance = 0;

    public TranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //指定依赖的View
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof TextView;
    }

    //根据View移动位置，修改背景色透明度
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {
        if (fadeDistance == 0) {
            // Twice the toolbar's bottom edge, computed once; a zero result is recomputed on the
            // next callback.
            fadeDistance = child.getBottom() * 2;
        }
        float percent = dependency.getY() / fadeDistance;
        // Example: bottom 100 gives a distance of 200; at y 100 the fraction is 0.5, so alpha is
        // 127 from the truncated 127.5, over a fixed colour of 63, 81, 181.
        child.setBackgroundColor(Color.argb((int) ((percent >= 1.0f ? 1.0f : percent) * 255), 63, 81, 181));
        return true;
    }

}
