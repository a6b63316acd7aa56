/*
 * Rx error callback that casts the failure to Throwable and hands it to showNetworkError on the
 * BookChapterPresenter it was created for.
 */
package com.rendatra.novel.ui.read;

import rx.functions.Action1;

final class ChapterLoadErrorAction implements Action1 {
  private final BookChapterPresenter presenter;

  private ChapterLoadErrorAction(BookChapterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BookChapterPresenter presenter) {
    return new ChapterLoadErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showNetworkError((Throwable) o);
  }
}
