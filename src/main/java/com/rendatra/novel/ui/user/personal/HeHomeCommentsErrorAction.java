/*
 * Error callback for the comments request: it casts the RxJava error to Throwable and hands it to
 * HeHomePagePresenter.onCommentsError, which picks the toast text.
 */
package com.rendatra.novel.ui.user.personal;

final class HeHomeCommentsErrorAction
        implements rx.functions.Action1 {
    private final HeHomePagePresenter presenter;

    private HeHomeCommentsErrorAction(HeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(HeHomePagePresenter presenter) {
        return new HeHomeCommentsErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onCommentsError((Throwable) o);
    }
}
