/*
 * Presenter for the search book view that adds nothing to BasePresenter.
 */
package com.rendatra.novel.ui.book;

import com.x.mvp.base.presenter.BasePresenter;

class SearchBookPresenter extends BasePresenter<SearchBookActivity> {


}
