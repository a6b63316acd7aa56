/*
 * Stateless success handler for comment actions, shared as one eagerly created instance, that
 * forwards each result as Base to the static CommentDetailsPresenter.onReplyTracked.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class ReplyTrackConsumer implements rx.functions.Action1 {
    private static final ReplyTrackConsumer INSTANCE = new ReplyTrackConsumer();

    private ReplyTrackConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
        CommentDetailsPresenter.onReplyTracked((Base) result);
    }
}
