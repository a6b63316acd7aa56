/*
 * A no-argument RxJava action bound to one ShelfEditPresenter. Each call only hides that
 * presenter's progress indicator, whatever stream it is attached to.
 */
package com.rendatra.novel.ui.bookshelf;

import rx.functions.Action0;

final class ShelfLoadAction implements Action0 {
    private final ShelfEditPresenter presenter;

    private ShelfLoadAction(ShelfEditPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 of(ShelfEditPresenter presenter) {
        return new ShelfLoadAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideProgress();
    }
}
