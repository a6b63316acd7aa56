package com.rendatra.novel.ui.comment;

/**
 * Error callback for loadCommentDetail; forwards the throwable to onCommentDetailError.
 */
final class LoadErrorConsumer implements rx.c.b_2 {
    private final CommentDetailsPresenter presenter;

    private LoadErrorConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(CommentDetailsPresenter presenter) {
        return new LoadErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onCommentDetailError((Throwable) throwable);
    }
}
