/*
 * Error callback for the tag-list request. It casts the error to Throwable and passes it to
 * onTagError, which may show a network toast and then ends loading.
 */
package com.rendatra.novel.ui.book;

import rx.functions.Action1;

final class TagErrorConsumer implements Action1 {
    private final BookLstFragmentPresenter presenter;

    private TagErrorConsumer(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookLstFragmentPresenter presenter) {
        return new TagErrorConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onTagError((Throwable) obj);
    }
}
