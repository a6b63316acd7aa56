/*
 * Error callback for the topic page request; the Throwable goes to
 * HeHomePagePresenter.onTopicsError, which hides loading and shows either the ApiException message
 * or a fixed network toast.
 */
package com.rendatra.novel.ui.user.personal;

final class HeHomePageLoadPageErrorAction
        implements rx.functions.Action1 {
    private final HeHomePagePresenter presenter;

    private HeHomePageLoadPageErrorAction(HeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(HeHomePagePresenter presenter) {
        return new HeHomePageLoadPageErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onTopicsError((Throwable) o);
    }
}
