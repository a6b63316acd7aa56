/*
 * Adapts the error callback of the reply-list request: the emitted error is cast to Throwable and
 * passed to onRepliesError.
 */
package com.rendatra.novel.ui.comment;

final class RepliesErrorConsumer implements rx.functions.Action1 {
    private final CommentDetailsPresenter presenter;

    private RepliesErrorConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommentDetailsPresenter presenter) {
        return new RepliesErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because the error channel only carries Throwable values.
        presenter.onRepliesError((Throwable) throwable);
    }
}
