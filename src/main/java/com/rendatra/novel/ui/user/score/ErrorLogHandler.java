/*
 * RxJava callback that holds one SignScorePresenter; each value it receives is cast to Throwable
 * and passed to that presenter's handleSignListError.
 */
package com.rendatra.novel.ui.user.score;

import rx.functions.Action1;

final class ErrorLogHandler implements Action1 {
    private final SignScorePresenter presenter;

    private ErrorLogHandler(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call creates a new handler, so every subscription holds its own presenter reference.
     */
    public static Action1 create(SignScorePresenter presenter) {
        return new ErrorLogHandler(presenter);
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        this.presenter.handleSignListError((Throwable) throwable);
    }
}
