/*
 * Dagger factory that assembles the imported BookApi from ServiceModule.provideBookApi out of five
 * dependencies: a BookApiClient, a BookRepository, the zssqservice BookApi, a MapManger and an
 * OkHttpClient. Two types named BookApi meet in this file, so the zssqservice one is always
 * written with its full package name.
 */
package com.x.service.di.module;

import com.x.service.api.BookApi;
import com.x.service.api.BookApiClient;
import com.x.service.api.BookRepository;
import com.x.service.entity.map.MapManger;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBookApiFactory implements Factory<BookApi> {

  private final ServiceModule module;

  private final Provider<BookApiClient> bookApiClientProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  /**
   * Written with its full name because the simple name BookApi already means
   * com.x.service.api.BookApi here.
   */
  private final Provider<com.x.zssqservice.api.BookApi> zssqApiProvider;

  private final Provider<MapManger> mapMangerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideBookApiFactory(ServiceModule module, Provider<BookApiClient> bookApiClientProvider, Provider<BookRepository> bookRepositoryProvider, Provider<com.x.zssqservice.api.BookApi> zssqApiProvider, Provider<MapManger> mapMangerProvider, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    this.bookApiClientProvider = bookApiClientProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.zssqApiProvider = zssqApiProvider;
    this.mapMangerProvider = mapMangerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BookApi get() {
    // Java evaluates the arguments left to right, so the client and repository providers are
    // called first, and each of them may itself ask for an OkHttpClient. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideBookApi(bookApiClientProvider.get(), bookRepositoryProvider.get(), zssqApiProvider.get(), mapMangerProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookApi> create(ServiceModule module, Provider<BookApiClient> bookApiClientProvider, Provider<BookRepository> bookRepositoryProvider, Provider<com.x.zssqservice.api.BookApi> zssqApiProvider, Provider<MapManger> mapMangerProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideBookApiFactory(module, bookApiClientProvider, bookRepositoryProvider, zssqApiProvider, mapMangerProvider, okHttpClientProvider);
  }
}
