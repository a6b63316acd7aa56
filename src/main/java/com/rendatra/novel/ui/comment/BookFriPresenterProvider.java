/*
 * Dagger factory for BookFriPresenter. create wraps the member injector and the api provider, and
 * each get() call builds a new presenter from apiProvider.get() and injects its members.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each get() call builds a new BookFriPresenter from apiProvider.get() and passes it, with
 * presenterInjector, through MembersInjectors.injectMembers.
 */
public final class BookFriPresenterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<BookFriPresenter> presenterInjector;

  private final javax.inject.Provider<BookApi> apiProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public BookFriPresenterProvider(
      dagger.MembersInjector<BookFriPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    // These asserts run only with assertions enabled, so null dependencies can otherwise reach
    // createPresenter.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public BookFriPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector, new BookFriPresenter(apiProvider.get()));
  }

  /**
   * Static shorthand for the constructor, typed as a factory of BookFriPresenter.
   */
  public static dagger.internal.Factory<BookFriPresenter> create(
      dagger.MembersInjector<BookFriPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    return new BookFriPresenterProvider(presenterInjector, apiProvider);
  }
}
