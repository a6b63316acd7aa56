/*
 * Success callback for loadByRangeType. It casts the emitted object to TagList and hands it to
 * onTagLoaded, which stores the list and shows its major tags when the response reports ok.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.TagList;

import rx.functions.Action1;

final class TagListConsumer implements Action1 {
    private final BookLstFragmentPresenter presenter;

    private TagListConsumer(BookLstFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BookLstFragmentPresenter presenter) {
        return new TagListConsumer(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onTagLoaded((TagList) obj);
    }
}
