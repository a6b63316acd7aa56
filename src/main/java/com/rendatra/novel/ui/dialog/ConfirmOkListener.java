/*
 * Forwards a click to ConfirmDialog.onOkClick on the dialog given to create, where the callback
 * decides whether the dialog closes.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class ConfirmOkListener implements View.OnClickListener {
    private final ConfirmDialog dialog;

    private ConfirmOkListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConfirmDialog dialog) {
        return new ConfirmOkListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onOkClick(v);
    }
}
