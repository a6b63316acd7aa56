package com.rendatra.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view for rich text inside a scrolling list: it takes the full height of its content, so the
 * list scrolls instead of the page.
 */
public class WebViewCurrency extends WebView {

    public WebViewCurrency(Context context) {
        super(context);
    }

    public WebViewCurrency(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
