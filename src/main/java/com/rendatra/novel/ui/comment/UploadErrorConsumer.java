/*
 * Adapts the error callback of the image upload: the emitted error is cast to Throwable and passed
 * to onUploadError.
 */
package com.rendatra.novel.ui.comment;

final class UploadErrorConsumer implements rx.functions.Action1 {
    private final CommentDetailsPresenter presenter;

    private UploadErrorConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommentDetailsPresenter presenter) {
        return new UploadErrorConsumer(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The cast holds because the error channel only carries Throwable values.
        presenter.onUploadError((Throwable) throwable);
    }
}
