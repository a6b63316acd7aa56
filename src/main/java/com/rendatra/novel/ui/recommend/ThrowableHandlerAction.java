/*
 * RxJava Action1 tied through create to one BookCityChoicePresenter. call casts the received
 * object to Throwable and passes it to that presenter's onBookListError.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action1;

final class ThrowableHandlerAction
implements Action1 {
    private final BookCityChoicePresenter presenter;

    private ThrowableHandlerAction(BookCityChoicePresenter bookCityChoicePresenter) {
        this.presenter = bookCityChoicePresenter;
    }

    public static Action1 create(BookCityChoicePresenter bookCityChoicePresenter) {
        return new ThrowableHandlerAction(bookCityChoicePresenter);
    }

    @Override
    public void call(Object throwable) {
        this.presenter.onBookListError((Throwable)throwable);
    }
}
