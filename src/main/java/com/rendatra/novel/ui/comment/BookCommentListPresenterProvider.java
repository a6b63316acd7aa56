/*
 * Dagger factory for BookCommentListPresenter. create and the constructor store the two
 * dependencies, and each get() or createPresenter() call constructs a new presenter and runs
 * member injection on it before returning it.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each get() call builds a new BookCommentListPresenter from apiProvider.get() and passes it, with
 * presenterInjector, through MembersInjectors.injectMembers.
 */
public final class BookCommentListPresenterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<BookCommentListPresenter> presenterInjector;

  private final javax.inject.Provider<BookApi> apiProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public BookCommentListPresenterProvider(
      dagger.MembersInjector<BookCommentListPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    // A Java assert checks only when assertions are enabled; otherwise a null dependency is stored
    // and fails later inside createPresenter.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public BookCommentListPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector, new BookCommentListPresenter(apiProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed for
   * BookCommentListPresenter.
   */
  public static dagger.internal.Factory<BookCommentListPresenter> create(
      dagger.MembersInjector<BookCommentListPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    return new BookCommentListPresenterProvider(presenterInjector, apiProvider);
  }
}
