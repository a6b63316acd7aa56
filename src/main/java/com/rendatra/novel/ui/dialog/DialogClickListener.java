package com.rendatra.novel.ui.dialog;

import android.view.View;

/**
 * Routes a click to ClearCacheDialog.onOkClick, which deletes the cache file and closes the dialog.
 */
final class DialogClickListener implements View.OnClickListener {

    private final ClearCacheDialog dialog;

    private DialogClickListener(ClearCacheDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ClearCacheDialog dialog) {
        return new DialogClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onOkClick(view);
    }
}
