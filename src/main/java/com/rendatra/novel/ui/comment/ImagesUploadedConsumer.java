package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

/**
 * Success callback for the image upload; casts the result to Base for onImagesUploaded.
 */
final class ImagesUploadedConsumer implements rx.c.b_2 {
    private final CommentDetailsPresenter presenter;

    private ImagesUploadedConsumer(CommentDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(CommentDetailsPresenter presenter) {
        return new ImagesUploadedConsumer(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.onImagesUploaded((Base) result);
    }
}
