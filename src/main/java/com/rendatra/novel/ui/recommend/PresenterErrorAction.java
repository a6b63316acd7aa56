/*
 * RxJava error action bound to one BookCityChoicePresenter and made through create. call casts the
 * received object to Throwable and passes it to onQualitySelectFailed.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action1;

final class PresenterErrorAction
implements Action1 {
    private final BookCityChoicePresenter presenter;

    private PresenterErrorAction(BookCityChoicePresenter bookCityChoicePresenter) {
        this.presenter = bookCityChoicePresenter;
    }

    public static Action1 create(BookCityChoicePresenter bookCityChoicePresenter) {
        return new PresenterErrorAction(bookCityChoicePresenter);
    }

    @Override
    public void call(Object throwable) {
        this.presenter.onQualitySelectFailed((Throwable)throwable);
    }
}
