/*
 * Forwards each click, with its view, to the given ReadTitlePopupWindow's onCacheClick. The
 * private constructor means instances come only from create.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class ReadTitleShareClickListener implements View.OnClickListener {

    private final ReadTitlePopupWindow window;

    private ReadTitleShareClickListener(ReadTitlePopupWindow window) {
        this.window = window;
    }

    public static View.OnClickListener create(ReadTitlePopupWindow window) {
        return new ReadTitleShareClickListener(window);
    }

    @Override
    public void onClick(View view) {
        window.onCacheClick(view);
    }
}
