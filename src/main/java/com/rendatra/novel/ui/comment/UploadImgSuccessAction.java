/*
 * RxJava Action1 for the image-upload success path: call casts the value to Base and forwards it
 * to onUploadSuccess. Any other type throws ClassCastException.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class UploadImgSuccessAction implements rx.functions.Action1 {
  private final WriteCommentPresenter presenter;

  private UploadImgSuccessAction(WriteCommentPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(WriteCommentPresenter presenter) {
    return new UploadImgSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onUploadSuccess((Base) value);
  }
}
