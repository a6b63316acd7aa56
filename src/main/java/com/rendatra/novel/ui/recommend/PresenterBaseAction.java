/*
 * RxJava Action1 bound to one BookCityChoicePresenter through create. call casts each emitted
 * value to Base and hands it to showQualitySelect, so a value of another type throws
 * ClassCastException.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class PresenterBaseAction
implements Action1 {
    private final BookCityChoicePresenter presenter;

    private PresenterBaseAction(BookCityChoicePresenter bookCityChoicePresenter) {
        this.presenter = bookCityChoicePresenter;
    }

    public static Action1 create(BookCityChoicePresenter bookCityChoicePresenter) {
        return new PresenterBaseAction(bookCityChoicePresenter);
    }

    @Override
    public void call(Object base) {
        this.presenter.showQualitySelect((Base)base);
    }
}
