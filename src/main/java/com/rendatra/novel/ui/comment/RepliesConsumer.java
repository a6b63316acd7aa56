package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

/**
 * Success callback for loadReplies; casts the result to Base for onRepliesLoaded.
 */
final class RepliesConsumer implements rx.c.b_2 {
    private final CommentDetailsPresenter presenter;

    private RepliesConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(CommentDetailsPresenter presenter) {
        return new RepliesConsumer(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.onRepliesLoaded((Base) result);
    }
}
