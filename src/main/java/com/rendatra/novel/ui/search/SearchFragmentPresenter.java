package com.rendatra.novel.ui.search;

import com.x.mvp.base.presenter.BaseLifecyclePresenter;

/**
 * Presenter of the search tab; the tab works through its child fragments and needs no data of its own.
 */
public class SearchFragmentPresenter extends BaseLifecyclePresenter<SearchFragment> {
}
