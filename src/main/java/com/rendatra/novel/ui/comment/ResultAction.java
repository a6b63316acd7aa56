/*
 * Shared stateless RxJava callback that casts each result to Base and passes it to the static
 * HotFragmentPresenter.onReplyTracked; getInstance always returns the one instance.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class ResultAction implements Action1 {
  private static final ResultAction instance = new ResultAction();

  private ResultAction() {}

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object result) {
    HotFragmentPresenter.onReplyTracked((Base) result);
  }
}
