package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

/**
 * Success callback for loadCommentDetail; casts the result to Base and hands it to the presenter.
 */
final class CommentDetailLoadConsumer implements rx.c.b_2 {
    private final CommentDetailsPresenter presenter;

    private CommentDetailLoadConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(CommentDetailsPresenter presenter) {
        return new CommentDetailLoadConsumer(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.onCommentDetailLoaded((Base) result);
    }
}
