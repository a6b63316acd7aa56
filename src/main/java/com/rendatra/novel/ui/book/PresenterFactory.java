/*
 * Dagger factory for BookLstFragmentPresenter: each get call constructs a new presenter with the
 * BookApi from the provider, runs the members injector on it and returns it, so callers never
 * share an instance through this factory.
 */
package com.rendatra.novel.ui.book;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
  private final MembersInjector<com.rendatra.novel.ui.book.BookLstFragmentPresenter> membersInjector;

  private final Provider<BookApi> dataManagerProvider;

  @Override
  public java.lang.Object get() {
    return createInstance();
  }

  public PresenterFactory(MembersInjector<com.rendatra.novel.ui.book.BookLstFragmentPresenter> membersInjector, Provider<BookApi> dataManagerProvider) {
    // Assertions run only when enabled; otherwise null arguments are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public BookLstFragmentPresenter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new BookLstFragmentPresenter(dataManagerProvider.get()));
  }

  public static Factory<com.rendatra.novel.ui.book.BookLstFragmentPresenter> create(MembersInjector<com.rendatra.novel.ui.book.BookLstFragmentPresenter> membersInjector, Provider<BookApi> dataManagerProvider) {
    return new PresenterFactory(membersInjector, dataManagerProvider);
  }
}
