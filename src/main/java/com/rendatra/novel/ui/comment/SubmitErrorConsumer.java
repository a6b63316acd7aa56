package com.rendatra.novel.ui.comment;

/**
 * Error callback for submitComment; casts the value to Throwable before forwarding it.
 */
final class SubmitErrorConsumer implements rx.c.b_2 {
    private final CommentDetailsPresenter presenter;

    private SubmitErrorConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(CommentDetailsPresenter presenter) {
        return new SubmitErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onSubmitError((Throwable) throwable);
    }
}
