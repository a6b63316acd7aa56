package com.rendatra.novel.ui.user.personal;

/**
 * Error callback for a comments page. commentPage is not changed on this path.
 */
final class HeHomeCommentsErrorAction
        implements rx.c.b_2 {
    private final HeHomePagePresenter presenter;

    private HeHomeCommentsErrorAction(HeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(HeHomePagePresenter presenter) {
        return new HeHomeCommentsErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onCommentsError((Throwable) o);
    }
}
