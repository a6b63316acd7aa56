/*
 * RxJava callback that holds one SignScorePresenter and sends each received value, cast to
 * Throwable, to that presenter's handleUserInfoError.
 */
package com.rendatra.novel.ui.user.score;

import rx.functions.Action1;

final class LoadErrorHandler implements Action1 {
    private final SignScorePresenter presenter;

    private LoadErrorHandler(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignScorePresenter presenter) {
        return new LoadErrorHandler(presenter);
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        // A value that is not a Throwable fails here with ClassCastException.
        this.presenter.handleUserInfoError((Throwable) throwable);
    }
}
