/*
 * Forwards each click, with its view, to the given ReadTitlePopupWindow's onSortClick. The private
 * constructor means instances come only from create.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class ReadTitleSettingsClickListener implements View.OnClickListener {

    private final ReadTitlePopupWindow window;

    private ReadTitleSettingsClickListener(ReadTitlePopupWindow window) {
        this.window = window;
    }

    public static View.OnClickListener create(ReadTitlePopupWindow window) {
        return new ReadTitleSettingsClickListener(window);
    }

    @Override
    public void onClick(View view) {
        window.onSortClick(view);
    }
}
