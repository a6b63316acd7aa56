/*
 * Dagger factory for WriteCommentPresenter. create stores the member injector and api provider,
 * and each get() call constructs a new presenter from apiProvider.get() and injects its members
 * before returning it.
 */
package com.rendatra.novel.ui.comment;

import com.x.service.api.BookApi;

/**
 * Each get() call builds a new WriteCommentPresenter from apiProvider.get() and passes it, with
 * presenterInjector, through MembersInjectors.injectMembers.
 */
public final class WriteCommentPresenterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<WriteCommentPresenter> presenterInjector;

  private final javax.inject.Provider<BookApi> apiProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public WriteCommentPresenterProvider(
      dagger.MembersInjector<WriteCommentPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    // Checked only when assertions are enabled; otherwise a null dependency fails later, in
    // createPresenter.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public WriteCommentPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector, new WriteCommentPresenter(apiProvider.get()));
  }

  /**
   * Static shorthand for the constructor, typed as a factory of WriteCommentPresenter.
   */
  public static dagger.internal.Factory<WriteCommentPresenter> create(
      dagger.MembersInjector<WriteCommentPresenter> presenterInjector,
      javax.inject.Provider<BookApi> apiProvider) {
    return new WriteCommentPresenterProvider(presenterInjector, apiProvider);
  }
}
