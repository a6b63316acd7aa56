/*
 * Adapts the success callback of comment submission to the presenter: each result is cast to Base
 * and forwarded to onCommentSubmitted.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class SubmitConsumer implements rx.functions.Action1 {
    private final CommentDetailsPresenter presenter;

    private SubmitConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommentDetailsPresenter presenter) {
        return new SubmitConsumer(presenter);
    }

    @Override
    public void call(Object result) {
        // A result that is not a Base throws ClassCastException here.
        presenter.onCommentSubmitted((Base) result);
    }
}
