/*
 * Adapts the success callback of the reply-list request to the presenter: each result is cast to
 * Base and forwarded to onRepliesLoaded.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class RepliesConsumer implements rx.functions.Action1 {
    private final CommentDetailsPresenter presenter;

    private RepliesConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommentDetailsPresenter presenter) {
        return new RepliesConsumer(presenter);
    }

    @Override
    public void call(Object result) {
        // A result that is not a Base throws ClassCastException here.
        presenter.onRepliesLoaded((Base) result);
    }
}
