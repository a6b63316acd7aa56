/*
 * Click listener bound to one ReadBrightnessFragment; each click passes the clicked view to
 * fragment.onPlusClick.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadBrightnessApplyListener implements View.OnClickListener {
    private final ReadBrightnessFragment fragment;

    private ReadBrightnessApplyListener(ReadBrightnessFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ReadBrightnessFragment fragment) {
        return new ReadBrightnessApplyListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onPlusClick(view);
    }
}
