/*
 * Forwards a click to ConfirmDialog.onCancelClick on the dialog given to create, which always
 * dismisses it; used as the cancel text's listener.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class ConfirmCancelListener implements View.OnClickListener {
    private final ConfirmDialog dialog;

    private ConfirmCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConfirmDialog dialog) {
        return new ConfirmCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onCancelClick(v);
    }
}
