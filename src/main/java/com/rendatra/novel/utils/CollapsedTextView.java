package com.rendatra.novel.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text that shows three lines while collapsed and all lines when expanded; a tap toggles it.
 * The listener gets the collapsed state after every setText and every tap.
 */
public class CollapsedTextView extends AppCompatTextView {
    public interface OnCollapseChangeListener {
        void onCollapseChange(boolean collapsed);
    }

    private static final int COLLAPSED_LINES = 3;
    private boolean collapsed = true;
    private OnCollapseChangeListener listener;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> setCollapsed(!collapsed));
    }

    public void setClickDesText(OnCollapseChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setCollapsed(true);
    }

    private void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        if (listener != null) listener.onCollapseChange(collapsed);
    }
}
