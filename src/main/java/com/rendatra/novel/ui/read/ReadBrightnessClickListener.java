/*
 * Click listener holding one ReadBrightnessFragment that passes the view of each click to
 * fragment.onMinusClick.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadBrightnessClickListener implements View.OnClickListener {
    private final ReadBrightnessFragment fragment;

    private ReadBrightnessClickListener(ReadBrightnessFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ReadBrightnessFragment fragment) {
        return new ReadBrightnessClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onMinusClick(view);
    }
}
