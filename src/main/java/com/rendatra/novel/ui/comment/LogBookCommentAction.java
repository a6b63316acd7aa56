/*
 * Shared stateless Action1 for a successful comment action: the single INSTANCE casts the value to
 * Base and passes it to the static NewestPresenter.logBookComment.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

final class LogBookCommentAction implements rx.functions.Action1 {
  private static final LogBookCommentAction INSTANCE = new LogBookCommentAction();

  private LogBookCommentAction() {}

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    NewestPresenter.logBookComment((Base) value);
  }
}
