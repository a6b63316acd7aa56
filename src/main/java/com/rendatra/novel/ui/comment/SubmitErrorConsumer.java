/*
 * Adapts the error callback of comment submission: the emitted error is cast to Throwable and
 * passed to onSubmitError.
 */
package com.rendatra.novel.ui.comment;

final class SubmitErrorConsumer implements rx.functions.Action1 {
    private final CommentDetailsPresenter presenter;

    private SubmitErrorConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommentDetailsPresenter presenter) {
        return new SubmitErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because the error channel only carries Throwable values.
        presenter.onSubmitError((Throwable) throwable);
    }
}
