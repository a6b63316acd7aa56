/*
 * RxJava callback that casts each value it receives to Base and passes it to the static
 * SignScorePresenter.dispatchPointsClaimed, along with the presenter and a string key captured
 * when the handler is made.
 */
package com.rendatra.novel.ui.user.score;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class SignResultHandler implements Action1 {
    /**
     * Fixed for the life of this handler; the same key goes with every result it receives.
     */
    private final String key;
    private final SignScorePresenter presenter;

    private SignResultHandler(SignScorePresenter presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    public static Action1 create(SignScorePresenter presenter, String key) {
        return new SignResultHandler(presenter, key);
    }

    @Override // rx.functions.Action1
    public void call(Object result) {
        SignScorePresenter.dispatchPointsClaimed(this.presenter, this.key, (Base) result);
    }
}
