package com.rendatra.novel.ui.read;

import android.view.View;
import android.view.ViewStub;

/**
 * Passes its stub and the clicked view to ReadActivityNew.onMaskClick on every click.
 */
final class ViewStubClickListener implements View.OnClickListener {
    private final ViewStub stub;

    private ViewStubClickListener(ViewStub stub) {
        this.stub = stub;
    }

    public static View.OnClickListener create(ViewStub stub) {
        return new ViewStubClickListener(stub);
    }

    @Override
    public void onClick(View view) {
        ReadActivityNew.onMaskClick(stub, view);
    }
}
