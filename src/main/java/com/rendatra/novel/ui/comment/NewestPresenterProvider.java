/*
 * Dagger factory for NewestPresenter. create stores the member injector and api provider, and each
 * get() call builds a new presenter from apiProvider.get() and injects its members.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each get() call builds a new NewestPresenter from apiProvider.get() and passes it, with
 * presenterInjector, through MembersInjectors.injectMembers.
 */
public final class NewestPresenterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<NewestPresenter> presenterInjector;

  private final javax.inject.Provider<BookApi> apiProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public NewestPresenterProvider(
      dagger.MembersInjector<NewestPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    // Checked only when assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public NewestPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector, new NewestPresenter(apiProvider.get()));
  }

  /**
   * Static shorthand for the constructor, typed as a factory of NewestPresenter.
   */
  public static dagger.internal.Factory<NewestPresenter> create(
      dagger.MembersInjector<NewestPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    return new NewestPresenterProvider(presenterInjector, apiProvider);
  }
}
