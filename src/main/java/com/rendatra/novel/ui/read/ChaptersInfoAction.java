/*
 * Rx callback that casts each emitted item to ChaptersInfo and forwards it to onChaptersLoaded on
 * the ReaderPresenter given to create.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.ChaptersInfo;

import rx.functions.Action1;

final class ChaptersInfoAction implements Action1 {
  private final ReaderPresenter presenter;

  private ChaptersInfoAction(ReaderPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ReaderPresenter presenter) {
    return new ChaptersInfoAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onChaptersLoaded((ChaptersInfo) o);
  }
}
