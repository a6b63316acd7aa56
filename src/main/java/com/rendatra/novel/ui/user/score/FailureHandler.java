/*
 * RxJava callback that holds one SignScorePresenter and sends each received Throwable to that
 * presenter's handleNewTaskError.
 */
package com.rendatra.novel.ui.user.score;

import rx.functions.Action1;

final class FailureHandler implements Action1 {
    private final SignScorePresenter presenter;

    private FailureHandler(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignScorePresenter presenter) {
        return new FailureHandler(presenter);
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        // The cast throws ClassCastException if the emitted value is not a Throwable.
        this.presenter.handleNewTaskError((Throwable) throwable);
    }
}
