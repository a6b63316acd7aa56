package com.rendatra.novel.ui.dialog;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Forwards a tap on the upload item to the menu, together with the popup it belongs to.
 */
final class UploadClickListener implements View.OnClickListener {

    private final BookShelfMenu menu;
    private final PopupWindow window;

    private UploadClickListener(BookShelfMenu menu, PopupWindow window) {
        this.menu = menu;
        this.window = window;
    }

    public static View.OnClickListener create(BookShelfMenu menu, PopupWindow window) {
        return new UploadClickListener(menu, window);
    }

    @Override
    public void onClick(View v) {
        menu.onUploadClick(window, v);
    }
}
