/*
 * RxJava callback that casts each received value to String and passes it, with the captured
 * presenter, to the static SignScorePresenter.dispatchAdEvent.
 */
package com.rendatra.novel.ui.user.score;

import rx.functions.Action1;

final class StringResultHandler implements Action1 {
    private final SignScorePresenter presenter;

    private StringResultHandler(SignScorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignScorePresenter presenter) {
        return new StringResultHandler(presenter);
    }

    @Override // rx.functions.Action1
    public void call(Object value) {
        // A value that is not a String fails this cast with ClassCastException.
        SignScorePresenter.dispatchAdEvent(this.presenter, (String) value);
    }
}
