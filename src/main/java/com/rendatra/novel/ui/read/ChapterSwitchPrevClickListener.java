/*
 * Routes clicks to ChapterSwitchFragment.onPreChapterClick through one shared listener that holds
 * no state, so create always returns the same instance for any number of views.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ChapterSwitchPrevClickListener implements View.OnClickListener {
    private static final ChapterSwitchPrevClickListener instance = new ChapterSwitchPrevClickListener();

    private ChapterSwitchPrevClickListener() {
    }

    public static View.OnClickListener create() {
        return instance;
    }

    @Override
    public void onClick(View v) {
        ChapterSwitchFragment.onPreChapterClick(v);
    }
}
