/*
 * RxJava Action0 made by create for one BookCityChoicePresenter. Each call takes no argument and
 * runs that presenter's finishRefresh, which fits the completion slot of subscribe.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action0;

final class PresenterVoidAction
implements Action0 {
    private final BookCityChoicePresenter presenter;

    private PresenterVoidAction(BookCityChoicePresenter bookCityChoicePresenter) {
        this.presenter = bookCityChoicePresenter;
    }

    public static Action0 create(BookCityChoicePresenter bookCityChoicePresenter) {
        return new PresenterVoidAction(bookCityChoicePresenter);
    }

    @Override
    public void call() {
        this.presenter.finishRefresh();
    }
}
