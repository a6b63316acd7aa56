package com.rendatra.novel.ui.main;

import com.x.service.entity.user.AdFreeConfig;

import rx.functions.Action1;

/**
 * Tied to one presenter. Each value is cast to AdFreeConfig and passed, together with that
 * presenter, to access$9800.
 */
final class AdFreeConfigHandler implements Action1 {
  private final MainPresenter presenter;

  private AdFreeConfigHandler(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object value) {
    MainPresenter.access$9800(presenter, (AdFreeConfig) value);
  }

  public static Action1 create(MainPresenter presenter) {
    return new AdFreeConfigHandler(presenter); 
  }
}
