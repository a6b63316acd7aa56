package com.rendatra.novel.ui.book;


import rx.functions.Action1;

/**
 * Forwards each emitted value to onAdEvent. The cast fails unless the stream emits a String.
 */
final class BookCityStringAction
        implements Action1 {
    private final MoreClassifyPresenter presenter;

    private BookCityStringAction(MoreClassifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MoreClassifyPresenter presenter) {
        return new BookCityStringAction(presenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.onAdEvent((String)object);
    }
}
