package com.x.mvp.appbar;

import com.x.mvp.base.presenter.BaseLifecyclePresenter;
import com.x.mvp.base.view.fragment.FragmentView;

/**
 * Presenter shared by the app bar fragments; the bars hold no data of their own.
 */
public class AppBarPresenter extends BaseLifecyclePresenter<FragmentView> {
}
