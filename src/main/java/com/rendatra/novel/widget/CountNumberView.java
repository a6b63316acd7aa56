package com.rendatra.novel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A number that counts from one value to another, shown through a format such as "%1$01.0f".
 */
public class CountNumberView extends AppCompatTextView {

    public CountNumberView(Context context) {
        super(context);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateNumber(float from, float to, final String format) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setText(String.format(format, (Float) animation.getAnimatedValue())));
        animator.start();
    }
}
