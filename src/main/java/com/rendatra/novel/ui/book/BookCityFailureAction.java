package com.rendatra.novel.ui.book;


import rx.functions.Action1;

/**
 * Error callback that forwards to hideLoadingOnError, a different presenter method from the one
 * BookCityLoadErrorAction calls.
 */
final class BookCityFailureAction
        implements Action1 {
    private final MoreClassifyPresenter presenter;

    private BookCityFailureAction(MoreClassifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MoreClassifyPresenter presenter) {
        return new BookCityFailureAction(presenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.hideLoadingOnError((Throwable)object);
    }
}
