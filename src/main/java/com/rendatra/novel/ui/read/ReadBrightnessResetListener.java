/*
 * Click listener bound to one ReadBrightnessFragment; each click passes the clicked view to
 * fragment.onNightModeClick.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadBrightnessResetListener implements View.OnClickListener {
    private final ReadBrightnessFragment fragment;

    private ReadBrightnessResetListener(ReadBrightnessFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ReadBrightnessFragment fragment) {
        return new ReadBrightnessResetListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onNightModeClick(view);
    }
}
