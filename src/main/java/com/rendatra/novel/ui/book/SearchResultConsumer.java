/*
 * Success callback for searchBooks. It casts the emitted object to Base and passes it to
 * onSearchLoaded, which stores the search result and either shows recommendations or starts the
 * vague search.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class SearchResultConsumer implements Action1 {
    private final BookLstFragmentPresenter presenter;

    private SearchResultConsumer(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookLstFragmentPresenter presenter) {
        return new SearchResultConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onSearchLoaded((Base) obj);
    }
}
