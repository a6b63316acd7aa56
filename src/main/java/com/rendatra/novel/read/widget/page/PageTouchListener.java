/*
 * Passes every touch on the view it is attached to into PageView.handleTouchEvent, whose boolean
 * result tells Android whether the event was consumed.
 */
package com.rendatra.novel.read.widget.page;

import android.view.MotionEvent;
import android.view.View;

final class PageTouchListener implements View.OnTouchListener {

    private final PageView pageView;

    public static View.OnTouchListener create(PageView pageView) {
        return new PageTouchListener(pageView);
    }

    private PageTouchListener(PageView pageView) {
        super();
        this.pageView = pageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return pageView.handleTouchEvent(v, event);
    }

}
