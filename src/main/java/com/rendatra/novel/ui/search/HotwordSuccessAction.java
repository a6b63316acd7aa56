/*
 * Success callback for loadHotWords. It holds one presenter and passes each HotWord response to
 * its onHotWordsLoaded, which stores the keyword list and shows it.
 */
package com.rendatra.novel.ui.search;

import com.x.service.entity.HotWord;

import rx.functions.Action1;

final class HotwordSuccessAction implements Action1<HotWord> {
  private final HotwordPresenter presenter;

  private HotwordSuccessAction(HotwordPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<HotWord> create(
      HotwordPresenter presenter) {
    return new HotwordSuccessAction(presenter);
  }

  @Override
  public void call(HotWord result) {
    presenter.onHotWordsLoaded(result);
  }
}
