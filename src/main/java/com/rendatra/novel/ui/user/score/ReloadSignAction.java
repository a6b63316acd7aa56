/*
 * Argument-free RxJava action that holds one SignScorePresenter and calls its dismissLoading each
 * time the action runs.
 */
package com.rendatra.novel.ui.user.score;

import rx.functions.Action0;

final class ReloadSignAction implements Action0 {
    private final SignScorePresenter presenter;

    private ReloadSignAction(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(SignScorePresenter presenter) {
        return new ReloadSignAction(presenter);
    }

    @Override // rx.functions.Action0
    public void call() {
        // This action receives no value, so it runs the same way no matter what the stream
        // emitted.
        this.presenter.dismissLoading();
    }
}
