/*
 * Forwards each click, with its view, to the given ReadTitlePopupWindow's onArrangeClick. The
 * private constructor means instances come only from create.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class ReadTitleMenuClickListener implements View.OnClickListener {

    private final ReadTitlePopupWindow window;

    private ReadTitleMenuClickListener(ReadTitlePopupWindow window) {
        this.window = window;
    }

    public static View.OnClickListener create(ReadTitlePopupWindow window) {
        return new ReadTitleMenuClickListener(window);
    }

    @Override
    public void onClick(View view) {
        window.onArrangeClick(view);
    }
}
