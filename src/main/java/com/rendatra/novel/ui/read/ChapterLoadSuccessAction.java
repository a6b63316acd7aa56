/*
 * Rx success callback used by loadChapterList. Each emitted item is cast to ChaptersInfo and
 * passed to showChapterListFromNetwork on the bound BookChapterPresenter.
 */
package com.rendatra.novel.ui.read;

import com.x.service.entity.ChaptersInfo;

import rx.functions.Action1;

final class ChapterLoadSuccessAction implements Action1 {
  private final BookChapterPresenter presenter;

  private ChapterLoadSuccessAction(BookChapterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BookChapterPresenter presenter) {
    return new ChapterLoadSuccessAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showChapterListFromNetwork((ChaptersInfo) o);
  }
}
