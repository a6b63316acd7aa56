package com.rendatra.novel.ui.recommend;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Tab strip of the book city and category screens; the screens style its title views themselves.
 */
public class LinearGradientTabLayout extends CommonTabLayout {

    public LinearGradientTabLayout(Context context) {
        super(context);
    }

    public LinearGradientTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearGradientTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
