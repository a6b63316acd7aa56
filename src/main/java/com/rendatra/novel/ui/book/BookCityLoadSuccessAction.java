package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;


import rx.functions.Action1;

/**
 * Rx success callback bound to one presenter. It forwards each emitted item to openSignTask.
 */
final class BookCityLoadSuccessAction
        implements Action1 {
    private final MoreClassifyPresenter presenter;

    private BookCityLoadSuccessAction(MoreClassifyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MoreClassifyPresenter presenter) {
        return new BookCityLoadSuccessAction(presenter);
    }

    @Override
    public void call(Object object) {
        // Throws ClassCastException unless the stream emits a Base.
        this.presenter.openSignTask((Base)object);
    }
}
