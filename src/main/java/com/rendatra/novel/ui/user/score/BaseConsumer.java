/*
 * Rx success callback for the sign-in request: casts each emitted item to Base and hands it to
 * SignScorePresenter.onSignSuccess through dispatchSignResult. A non-Base item throws
 * ClassCastException.
 */
package com.rendatra.novel.ui.user.score;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseConsumer implements Action1 {
    private final SignScorePresenter presenter;

    private BaseConsumer(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignScorePresenter presenter) {
        return new BaseConsumer(presenter);
    }

    @Override
    public void call(Object p1) {
        SignScorePresenter.dispatchSignResult(presenter, (Base) p1);
    }
}
