/*
 * Rx error callback for the user info request: casts the item to Throwable and calls
 * handleUserInfoError, which hides the loading dialog and may show a network message.
 */
package com.rendatra.novel.ui.user.score;

import rx.functions.Action1;

final class UserInfoErrorConsumer implements Action1 {
    private final SignScorePresenter presenter;

    private UserInfoErrorConsumer(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignScorePresenter presenter) {
        return new UserInfoErrorConsumer(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.handleUserInfoError((Throwable) p1);
    }
}
