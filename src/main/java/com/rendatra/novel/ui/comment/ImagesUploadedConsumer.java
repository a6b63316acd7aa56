/*
 * Adapts the success callback of the image upload to the presenter: each emitted result is cast to
 * Base and forwarded to onImagesUploaded.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class ImagesUploadedConsumer implements rx.functions.Action1 {
    private final CommentDetailsPresenter presenter;

    private ImagesUploadedConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CommentDetailsPresenter presenter) {
        return new ImagesUploadedConsumer(presenter);
    }

    @Override
    public void call(Object result) {
        // A result that is not a Base throws ClassCastException here.
        presenter.onImagesUploaded((Base) result);
    }
}
