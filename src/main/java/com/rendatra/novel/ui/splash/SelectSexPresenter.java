package com.rendatra.novel.ui.splash;

import com.x.mvp.base.presenter.BasePresenter;

/**
 * The gender choice screen needs no data: its clicks write the preference themselves.
 */
public class SelectSexPresenter extends BasePresenter<SelectSexActivity> {
}
