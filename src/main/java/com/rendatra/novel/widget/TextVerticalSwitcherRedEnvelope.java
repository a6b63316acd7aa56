/*
 * TextSwitcher that rotates through its own copy of a list of strings. setTextList shows the first
 * one at once and posts a runnable. Every three seconds that runnable advances position, animates
 * the next text in and posts itself again. A tap hands the current position to the click listener.
 */
package com.rendatra.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice line that scrolls its texts upwards one after another every three seconds; a tap reports
 * the text shown.
 */
public class TextVerticalSwitcherRedEnvelope extends TextSwitcher {
    public interface OnSwitcherClickListener {
        void onSwitcherClick(View view, int position);
    }

    private static final long INTERVAL = 3000;
    private final List<String> texts = new ArrayList<>();
    private int position;
    private OnSwitcherClickListener clickListener;
    /**
     * Reposts itself only while there are at least two texts, so a single text stays put. The
     * position wraps: with three texts it goes 0, 1, 2, 0.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.size() > 1) {
                position = (position + 1) % texts.size();
                setText(texts.get(position));
                postDelayed(this, INTERVAL);
            }
        }
    };

    public TextVerticalSwitcherRedEnvelope(Context context) {
        this(context, null);
    }

    public TextVerticalSwitcherRedEnvelope(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls this factory for both of its child views, so they share these styles.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(13);
            return textView;
        });
        // Both animations move 60 pixels over 300 ms: the new text rises from below while the old
        // one leaves upwards.
        TranslateAnimation in = new TranslateAnimation(0, 0, 60, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -60);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(v -> {
            if (clickListener != null && !texts.isEmpty()) clickListener.onSwitcherClick(v, position);
        });
    }

    public void setTextList(List<String> list) {
        // Removing the pending runnable first keeps a second call from running two rotations at
        // once.
        removeCallbacks(next);
        texts.clear();
        texts.addAll(list);
        position = 0;
        if (!texts.isEmpty()) {
            setCurrentText(texts.get(0));
            postDelayed(next, INTERVAL);
        }
    }

    public void setTextVerticalSwitcherClick(OnSwitcherClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the rotation so no ticks run while the view is detached.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
