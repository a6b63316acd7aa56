package com.rendatra.novel.ui.main;

import com.x.service.entity.user.AdFreeConfig;

import rx.functions.Action1;

/**
 * Tied to one presenter. Each value is cast to AdFreeConfig and passed to that presenter's
 * onAdFreeConfigLoaded.
 */
final class AdFreeConfigHandler implements Action1 {
  private final MainPresenter presenter;

  private AdFreeConfigHandler(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object value) {
    presenter.onAdFreeConfigLoaded((AdFreeConfig) value);
  }

  public static Action1 create(MainPresenter presenter) {
    return new AdFreeConfigHandler(presenter); 
  }
}
