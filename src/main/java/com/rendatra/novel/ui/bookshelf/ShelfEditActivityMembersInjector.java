/*
 * Fills the presenter of a ShelfEditActivity from a provider by handing both to
 * ActivityViewMembersInjector.injectPresenter; create is the factory form of the constructor.
 */
package com.rendatra.novel.ui.bookshelf;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelfEditActivityMembersInjector
    implements MembersInjector<ShelfEditActivity> {
  private final Provider<ShelfEditPresenter> presenterProvider;

  public ShelfEditActivityMembersInjector(Provider<ShelfEditPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShelfEditActivity> create(
      Provider<ShelfEditPresenter> presenterProvider) {
      return new ShelfEditActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShelfEditActivity instance) {
    // A null activity is rejected here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
