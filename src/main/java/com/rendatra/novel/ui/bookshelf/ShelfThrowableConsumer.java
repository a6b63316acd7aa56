/*
 * RxJava error callback bound to a ShelfEditPresenter: each emitted object is cast to Throwable
 * and passed to onDeleteError.
 */
package com.rendatra.novel.ui.bookshelf;

import rx.functions.Action1;

final class ShelfThrowableConsumer implements Action1 {
    private final ShelfEditPresenter presenter;

    private ShelfThrowableConsumer(ShelfEditPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(ShelfEditPresenter presenter) {
        return new ShelfThrowableConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onDeleteError((Throwable) o);
    }
}
