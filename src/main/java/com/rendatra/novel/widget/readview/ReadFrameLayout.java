package com.rendatra.novel.widget.readview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rendatra.novel.widget.readview.aim.ReadView;

/** Holds the reader's page view; a new ReadView replaces the one shown. */
public class ReadFrameLayout extends FrameLayout {
    private ReadView readView;

    public ReadFrameLayout(Context context) {
        super(context);
    }

    public ReadFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadView(ReadView view) {
        if (readView == view) return;
        if (readView != null) {
            removeView(readView);
        }
        readView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
