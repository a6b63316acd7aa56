package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

import rx.functions.Action1;

/**
 * Forwards each item to the given presenter's handleBookList and keeps that presenter referenced
 * while held.
 */
final class BaseResultAction3
implements Action1 {
    private final BookCityChoicePresenter presenter;

    private BaseResultAction3(BookCityChoicePresenter bookCityChoicePresenter) {
        this.presenter = bookCityChoicePresenter;
    }

    public static Action1 create(BookCityChoicePresenter bookCityChoicePresenter) {
        return new BaseResultAction3(bookCityChoicePresenter);
    }

    @Override
    public void call(Object base) {
        this.presenter.handleBookList((Base)base);
    }
}
