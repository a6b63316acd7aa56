/*
 * Forwards each click, with its view, to the given ClearCacheDialog's onCancelClick, which closes
 * it. The private constructor means instances come only from create.
 */
package com.rendatra.novel.ui.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private final ClearCacheDialog dialog;

    private CancelClickListener(ClearCacheDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ClearCacheDialog dialog) {
        return new CancelClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onCancelClick(view);
    }
}
