/*
 * Routes a click on the sort dialog's OK button to SortDialog.onOkClick, which only dismisses. The
 * order was already saved when a row was tapped.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class SortConfirmClickListener implements View.OnClickListener {
    private final SortDialog dialog;

    private SortConfirmClickListener(SortDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SortDialog dialog) {
        return new SortConfirmClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onOkClick(v);
    }
}
