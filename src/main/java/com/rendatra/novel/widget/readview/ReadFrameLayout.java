package com.rendatra.novel.widget.readview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.rendatra.novel.widget.readview.aim.ReadView;

/** Frames the reader's page; setReadView keeps a reference to the page view shown in it. */
public class ReadFrameLayout extends FrameLayout {
    private ReadView readView;

    public ReadFrameLayout(Context context) {
        super(context);
    }

    public ReadFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadView(ReadView view) {
        readView = view;
    }
}
