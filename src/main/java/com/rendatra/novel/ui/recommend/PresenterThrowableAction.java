/*
 * RxJava Action1 bound through create to one BookCityChoicePresenter. call casts the received
 * object to Throwable and forwards it to onLikeError, so anything that is not a Throwable fails
 * with ClassCastException.
 */
package com.rendatra.novel.ui.recommend;

import rx.functions.Action1;

final class PresenterThrowableAction
implements Action1 {
    private final BookCityChoicePresenter presenter;

    private PresenterThrowableAction(BookCityChoicePresenter bookCityChoicePresenter) {
        this.presenter = bookCityChoicePresenter;
    }

    public static Action1 create(BookCityChoicePresenter bookCityChoicePresenter) {
        return new PresenterThrowableAction(bookCityChoicePresenter);
    }

    @Override
    public void call(Object throwable) {
        this.presenter.onLikeError((Throwable)throwable);
    }
}
