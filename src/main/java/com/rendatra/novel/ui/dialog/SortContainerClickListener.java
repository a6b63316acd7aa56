/*
 * Routes a click on the ll_pop_sort view to SortDialog.onBackgroundClick, which dismisses the
 * dialog and leaves the saved order unchanged.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class SortContainerClickListener implements View.OnClickListener {
    private final SortDialog dialog;

    private SortContainerClickListener(SortDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SortDialog dialog) {
        return new SortContainerClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onBackgroundClick(v);
    }
}
