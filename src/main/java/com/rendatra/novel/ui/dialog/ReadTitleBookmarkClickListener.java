/*
 * Forwards each click, with its view, to the given ReadTitlePopupWindow's onUploadClick. The
 * private constructor means instances come only from create.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class ReadTitleBookmarkClickListener implements View.OnClickListener {

    private final ReadTitlePopupWindow window;

    private ReadTitleBookmarkClickListener(ReadTitlePopupWindow window) {
        this.window = window;
    }

    public static View.OnClickListener create(ReadTitlePopupWindow window) {
        return new ReadTitleBookmarkClickListener(window);
    }

    @Override
    public void onClick(View view) {
        window.onUploadClick(view);
    }
}
