/*
 * Routes clicks to ChapterSwitchFragment.onNextChapterClick through one shared listener that holds
 * no state, so create always returns the same instance for any number of views.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ChapterSwitchNextClickListener implements View.OnClickListener {
    private static final ChapterSwitchNextClickListener instance = new ChapterSwitchNextClickListener();

    private ChapterSwitchNextClickListener() {
    }

    public static View.OnClickListener create() {
        return instance;
    }

    @Override
    public void onClick(View v) {
        ChapterSwitchFragment.onNextChapterClick(v);
    }
}
