package com.rendatra.novel.ui.book;


import rx.functions.Action1;

/**
 * Rx error callback bound to one presenter. It forwards the Throwable to handleSignError.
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
    public void call(Object object) {
        // The cast fails unless the value is a Throwable.
        this.presenter.handleSignError((Throwable)object);
    }
}
