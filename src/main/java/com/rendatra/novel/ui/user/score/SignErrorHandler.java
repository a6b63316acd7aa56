/*
 * RxJava callback that passes the captured presenter and each received value, cast to Throwable,
 * to the static SignScorePresenter.dispatchSignError.
 */
package com.rendatra.novel.ui.user.score;

import rx.functions.Action1;

final class SignErrorHandler implements Action1 {
    private final SignScorePresenter presenter;

    private SignErrorHandler(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignScorePresenter presenter) {
        return new SignErrorHandler(presenter);
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        // A value that is not a Throwable throws ClassCastException before dispatch.
        SignScorePresenter.dispatchSignError(this.presenter, (Throwable) throwable);
    }
}
