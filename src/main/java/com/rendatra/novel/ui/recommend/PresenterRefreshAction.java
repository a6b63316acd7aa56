/*
 * RxJava Action0 built by create for one BookCityChoicePresenter. Its call takes no value and runs
 * finishBookLoading, so it can serve as a completion callback.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action0;

final class PresenterRefreshAction
implements Action0 {
    private final BookCityChoicePresenter presenter;

    private PresenterRefreshAction(BookCityChoicePresenter bookCityChoicePresenter) {
        this.presenter = bookCityChoicePresenter;
    }

    public static Action0 create(BookCityChoicePresenter bookCityChoicePresenter) {
        return new PresenterRefreshAction(bookCityChoicePresenter);
    }

    @Override
    public void call() {
        this.presenter.finishBookLoading();
    }
}
