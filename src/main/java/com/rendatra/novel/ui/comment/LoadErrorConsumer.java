/*
 * Adapts the error callback of the comment-detail request: the emitted error is cast to Throwable
 * and passed to onCommentDetailError.
 */
package com.rendatra.novel.ui.comment;

final class LoadErrorConsumer implements rx.functions.Action1 {
    private final CommentDetailsPresenter presenter;

    private LoadErrorConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommentDetailsPresenter presenter) {
        return new LoadErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because the error channel only carries Throwable values.
        presenter.onCommentDetailError((Throwable) throwable);
    }
}
