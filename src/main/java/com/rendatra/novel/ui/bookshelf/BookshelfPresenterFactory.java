/*
 * Dagger factory for the bookshelf presenter: each get call builds a new BookshelfPresenter around
 * a BookApi from the provider, then runs the members injector on it before returning it. The
 * static create method wraps the same constructor.
 */
package com.rendatra.novel.ui.bookshelf;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookshelfPresenterFactory implements Factory<BookshelfPresenter> {
  private final MembersInjector<BookshelfPresenter> membersInjector;

  private final Provider<BookApi> apiProvider;

  public BookshelfPresenterFactory(
      MembersInjector<BookshelfPresenter> membersInjector,
      Provider<BookApi> apiProvider) {
    // These null checks only run when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public BookshelfPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BookshelfPresenter(apiProvider.get()));
  }

  public static Factory<BookshelfPresenter> create(
      MembersInjector<BookshelfPresenter> membersInjector,
      Provider<BookApi> apiProvider) {
    return new BookshelfPresenterFactory(membersInjector, apiProvider);
  }
}
