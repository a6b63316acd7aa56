package com.rendatra.novel.ui.book;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Rx error callback bound to one presenter. It forwards the Throwable to onBookCityLoadError.
 */
final class BookCityLoadErrorAction
        implements Action1 {
    private final MoreClassifyPresenter presenter;

    private BookCityLoadErrorAction(MoreClassifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MoreClassifyPresenter presenter) {
        return new BookCityLoadErrorAction(presenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        // The cast fails unless the value is a Throwable.
        this.presenter.onBookCityLoadError((Throwable)object);
    }
}
