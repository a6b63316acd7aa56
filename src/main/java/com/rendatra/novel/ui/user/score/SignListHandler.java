/*
 * RxJava callback that casts each value it receives to SignList and passes it to the static
 * SignScorePresenter.dispatchSignList, along with a presenter and a boolean flag captured at
 * creation.
 */
package com.rendatra.novel.ui.user.score;

import com.x.service.entity.user.SignList;

import rx.functions.Action1;

final class SignListHandler implements Action1 {
    /**
     * Set once in the constructor and passed unchanged on every call, so a different value needs a
     * new handler from create.
     */
    private final boolean enabled;
    private final SignScorePresenter presenter;

    private SignListHandler(SignScorePresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    public static Action1 create(SignScorePresenter presenter, boolean enabled) {
        return new SignListHandler(presenter, enabled);
    }

    @Override // rx.functions.Action1
    public void call(Object signList) {
        SignScorePresenter.dispatchSignList(this.presenter, this.enabled, (SignList) signList);
    }
}
