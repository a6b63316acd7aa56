package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;


import rx.functions.Action1;

/**
 * Holds no state, so one shared instance serves every subscription. It only calls the static
 * ignoreBase.
 */
final class BookCityBaseResultAction
        implements Action1 {
    private static final BookCityBaseResultAction INSTANCE = new BookCityBaseResultAction();

    private BookCityBaseResultAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        MoreClassifyPresenter.ignoreBase((Base)object);
    }
}
