/*
 * Shared stateless Rx callback that casts each emitted item to Base and forwards it to the static
 * ReaderPresenter.ignoreSaveResult.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.Base;

import rx.functions.Action1;

final class BaseResultAction implements Action1 {
  private static final BaseResultAction instance = new BaseResultAction();

  private BaseResultAction() {}

  public static Action1 get() {
    return instance;
  }

  @Override
  public void call(Object o) {
    ReaderPresenter.ignoreSaveResult((Base) o);
  }
}
