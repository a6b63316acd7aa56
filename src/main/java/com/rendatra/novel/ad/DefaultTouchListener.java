/*
 * One shared touch listener that hands every touch to SelfAdManager.consumeTouchEvent. Its boolean
 * tells Android whether the listener consumed the event.
 */
package com.rendatra.novel.ad;

import android.view.MotionEvent;
import android.view.View;

final class DefaultTouchListener implements View.OnTouchListener {

    private static final DefaultTouchListener INSTANCE = new DefaultTouchListener();

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    private DefaultTouchListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return SelfAdManager.consumeTouchEvent(v, event);
    }

}
