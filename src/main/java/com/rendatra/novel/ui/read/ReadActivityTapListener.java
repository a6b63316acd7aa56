/*
 * Click listener tied to one ReadActivityNew that forwards each click, with its view, to
 * activity.onBrightnessClick.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadActivityTapListener implements View.OnClickListener {
    private final ReadActivityNew activity;

    private ReadActivityTapListener(ReadActivityNew activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ReadActivityNew activity) {
        return new ReadActivityTapListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBrightnessClick(view);
    }
}
