/*
 * Checked-change listener bound to one ReadBrightnessFragment; every toggle hands the button and
 * its new checked state to fragment.onAutoBrightnessChanged. It fires on both checking and
 * unchecking.
 */
package com.rendatra.novel.ui.read;

import android.widget.CompoundButton;

final class ReadBrightnessCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ReadBrightnessFragment fragment;

    private ReadBrightnessCheckListener(ReadBrightnessFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(ReadBrightnessFragment fragment) {
        return new ReadBrightnessCheckListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.onAutoBrightnessChanged(button, isChecked);
    }
}
