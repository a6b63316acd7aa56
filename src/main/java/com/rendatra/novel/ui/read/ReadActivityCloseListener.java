/*
 * Click listener holding one ReadActivityNew that forwards every click, with the clicked view, to
 * activity.onCatalogClick. It keeps no other state.
 */
package com.rendatra.novel.ui.read;

import android.view.View;

final class ReadActivityCloseListener implements View.OnClickListener {
    private final ReadActivityNew activity;

    private ReadActivityCloseListener(ReadActivityNew activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ReadActivityNew activity) {
        return new ReadActivityCloseListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCatalogClick(view);
    }
}
