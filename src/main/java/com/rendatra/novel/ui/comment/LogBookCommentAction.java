package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

/**
 * Holds no state, so one shared instance serves every submitComment call.
 */
final class LogBookCommentAction implements rx.c.b_2 {
  private static final LogBookCommentAction INSTANCE = new LogBookCommentAction();

  private LogBookCommentAction() {}

  public static rx.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    NewestPresenter.logBookComment((Base) value);
  }
}
