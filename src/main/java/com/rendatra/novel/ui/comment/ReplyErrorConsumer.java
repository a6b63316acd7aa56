/*
 * Adapts the error callback of a comment action posted from the detail screen, passing the error
 * as Throwable to onReplyError.
 */
package com.rendatra.novel.ui.comment;

final class ReplyErrorConsumer implements rx.functions.Action1 {
    private final CommentDetailsPresenter presenter;

    private ReplyErrorConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommentDetailsPresenter presenter) {
        return new ReplyErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because the error channel only carries Throwable values.
        presenter.onReplyError((Throwable) throwable);
    }
}
