/*
 * Adapts WelfarePresenter.showSignList to an RxJava Action1, delivering each SignList emission
 * with an autoSign flag fixed when the action is created.
 */
package com.rendatra.novel.ui.welfare;

import com.x.service.entity.user.SignList;

import rx.functions.Action1;

final class SignListAction implements Action1 {
  private final WelfarePresenter presenter;

  private final boolean autoSign;

  private SignListAction(WelfarePresenter presenter, boolean autoSign) {
    this.presenter = presenter;
    this.autoSign = autoSign;
  }

  public static Action1 create(WelfarePresenter presenter, boolean autoSign) {
    return new SignListAction(presenter, autoSign);
  }

  @Override
  public void call(Object value) {
    // The value is cast to SignList, so a value of another type fails with ClassCastException.
    presenter.showSignList(autoSign, ((SignList) (value)));
  }
}
