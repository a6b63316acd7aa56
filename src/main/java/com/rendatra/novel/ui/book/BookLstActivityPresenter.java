/*
 * Presenter for BookLstActivity with no members of its own; all of its behavior comes from
 * BasePresenter.
 */
package com.rendatra.novel.ui.book;

import com.x.mvp.base.presenter.BasePresenter;

class BookLstActivityPresenter extends BasePresenter<BookLstActivity> {
}
