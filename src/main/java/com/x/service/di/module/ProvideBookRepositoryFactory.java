/*
 * Dagger factory that produces a BookRepository from ServiceModule.provideBookRepository, with the
 * OkHttpClient taken from its provider.
 */
package com.x.service.di.module;

import com.x.service.api.BookRepository;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBookRepositoryFactory implements Factory<BookRepository> {

  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideBookRepositoryFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BookRepository get() {
    // The client is fetched on each get, not at construction, so creating the factory does not
    // build a client. A null repository throws NullPointerException.
    return Preconditions.checkNotNull(module.provideBookRepository(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookRepository> create(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideBookRepositoryFactory(module, okHttpClientProvider);
  }
}
