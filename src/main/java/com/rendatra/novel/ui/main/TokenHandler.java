/*
 * Callback bound to one presenter and one string, both fixed at creation; each emitted value is
 * cast to Token and passed with that string to the presenter's onTokenVerified.
 */
package com.rendatra.novel.ui.main;

import com.x.service.entity.user.Token;

import rx.functions.Action1;

final class TokenHandler implements Action1 {
  private final MainPresenter presenter;

  private final String arg;

  private TokenHandler(MainPresenter presenter, String arg) {
    this.presenter = presenter;
    this.arg = arg;
  }

  @Override
  public void call(Object value) {
    presenter.onTokenVerified(arg, (Token) value);
  }

  public static Action1 create(MainPresenter presenter, String arg) {
    return new TokenHandler(presenter, arg); 
  }
}
