/*
 * RxJava Action1 for the comment-load success path: call casts the value to Base and forwards it
 * to NewestPresenter.onCommentsLoaded.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class NewestLoadSuccessAction implements rx.functions.Action1 {
  private final NewestPresenter presenter;

  private NewestLoadSuccessAction(NewestPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(NewestPresenter presenter) {
    return new NewestLoadSuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.onCommentsLoaded((Base) value);
  }
}
