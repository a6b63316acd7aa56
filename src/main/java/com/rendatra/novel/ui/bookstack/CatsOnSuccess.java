/*
 * Rx Action1 that casts each emitted item to CatsList and passes it to onCatsLoaded. An item of
 * any other type would fail the cast.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.service.entity.CatsList;

import rx.functions.Action1;

final class CatsOnSuccess implements Action1 {
  @Override
  public void call(Object arg) {
    presenter.onCatsLoaded((CatsList)arg);
  }

  private CatsOnSuccess(CatsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CatsPresenter presenter) {
    return new CatsOnSuccess(presenter);
  }

  private final CatsPresenter presenter;
}
