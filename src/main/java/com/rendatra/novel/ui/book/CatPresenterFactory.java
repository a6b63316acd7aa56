/*
 * Dagger factory for CatPresenter: each get call builds a new presenter around the BookApi taken
 * from the provider, runs the members injector on it and returns that same instance.
 */
package com.rendatra.novel.ui.book;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CatPresenterFactory implements Factory {
  private final MembersInjector<com.rendatra.novel.ui.book.CatPresenter> membersInjector;

  private final Provider<BookApi> dataManagerProvider;

  @Override
  public java.lang.Object get() {
    return createInstance();
  }

  public CatPresenterFactory(MembersInjector<com.rendatra.novel.ui.book.CatPresenter> membersInjector, Provider<BookApi> dataManagerProvider) {
    // Assertions run only when enabled, so otherwise null arguments are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public CatPresenter createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new CatPresenter(dataManagerProvider.get()));
  }

  public static Factory<com.rendatra.novel.ui.book.CatPresenter> create(MembersInjector<com.rendatra.novel.ui.book.CatPresenter> membersInjector, Provider<BookApi> dataManagerProvider) {
    return new CatPresenterFactory(membersInjector, dataManagerProvider);
  }
}
