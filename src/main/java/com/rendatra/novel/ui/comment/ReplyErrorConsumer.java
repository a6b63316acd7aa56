package com.rendatra.novel.ui.comment;

/**
 * Error callback for replyComment; forwards the throwable to onReplyError.
 */
final class ReplyErrorConsumer implements rx.c.b_2 {
    private final CommentDetailsPresenter presenter;

    private ReplyErrorConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(CommentDetailsPresenter presenter) {
        return new ReplyErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onReplyError((Throwable) throwable);
    }
}
