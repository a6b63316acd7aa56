package com.x.mvp.base.view.activity;

import com.x.mvp.base.presenter.BasePresenter;
import com.x.mvp.base.view.DataView;

public abstract class ActivityDataView<P extends BasePresenter> extends ActivityView<P> implements DataView {

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the presenter's onStart has already been called.
        refreshData();
    }
}
