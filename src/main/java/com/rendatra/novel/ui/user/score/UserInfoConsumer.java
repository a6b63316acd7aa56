/*
 * Rx success callback for the user info request: casts the emitted item to UserInfo and passes it
 * through dispatchUserInfo to the presenter, which hides the loading dialog and shows the user.
 */
package com.rendatra.novel.ui.user.score;

import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

final class UserInfoConsumer implements Action1 {
    private final SignScorePresenter presenter;

    private UserInfoConsumer(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignScorePresenter presenter) {
        return new UserInfoConsumer(presenter);
    }

    @Override
    public void call(Object p1) {
        SignScorePresenter.dispatchUserInfo(presenter, (UserInfo) p1);
    }
}
