/*
 * onNext callback for loadNextPage: the emitted item is cast unchecked to Base of QualitySelect
 * and passed to onBooksLoaded on the bound presenter, which decides between showing and appending
 * the page.
 */
package com.rendatra.novel.ui.book;

import com.x.service.entity.Base;
import com.x.service.entity.QualitySelect;

import rx.functions.Action1;

final class MoreBookChoiceSuccessAction implements Action1 {
  private final MoreBookChoicePresenter presenter;

  private MoreBookChoiceSuccessAction(MoreBookChoicePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MoreBookChoicePresenter presenter) {
    return new MoreBookChoiceSuccessAction(presenter);
  }

  @Override @SuppressWarnings("unchecked") public void call(Object o) {
    presenter.onBooksLoaded((Base<QualitySelect>) o);
  }
}
