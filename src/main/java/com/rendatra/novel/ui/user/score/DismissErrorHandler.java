/*
 * A single shared, stateless RxJava callback that casts each value it receives to Throwable and
 * passes it to SignScorePresenter.dispatchIgnoredError.
 */
package com.rendatra.novel.ui.user.score;

import rx.functions.Action1;

final class DismissErrorHandler implements Action1 {
    private static final DismissErrorHandler INSTANCE = new DismissErrorHandler();

    private DismissErrorHandler() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        // A value that is not a Throwable fails this cast with ClassCastException before the
        // presenter is reached.
        SignScorePresenter.dispatchIgnoredError((Throwable) throwable);
    }
}
