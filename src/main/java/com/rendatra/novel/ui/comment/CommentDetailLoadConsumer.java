/*
 * Adapts the success callback of the comment-detail request to the presenter: each emitted result
 * is cast to Base and forwarded to onCommentDetailLoaded.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class CommentDetailLoadConsumer implements rx.functions.Action1 {
    private final CommentDetailsPresenter presenter;

    private CommentDetailLoadConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommentDetailsPresenter presenter) {
        return new CommentDetailLoadConsumer(presenter);
    }

    @Override
    public void call(Object result) {
        // A result that is not a Base throws ClassCastException here, before the presenter sees
        // it.
        presenter.onCommentDetailLoaded((Base) result);
    }
}
