/*
 * Rx callback bound by create to one BookCityChoicePresenter; each emitted value is cast to Base
 * and handed to handleBookList, so a value of any other type throws ClassCastException.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BookListResultAction
implements Action1 {
    private final BookCityChoicePresenter presenter;

    private BookListResultAction(BookCityChoicePresenter bookCityChoicePresenter) {
        this.presenter = bookCityChoicePresenter;
    }

    public static Action1 create(BookCityChoicePresenter bookCityChoicePresenter) {
        return new BookListResultAction(bookCityChoicePresenter);
    }

    @Override
    public void call(Object base) {
        this.presenter.handleBookList((Base)base);
    }
}
