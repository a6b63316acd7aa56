/*
 * Dagger factory that builds a BookApiClient from ServiceModule.provideBookApiClient, taking an
 * OkHttpClient, the zssqservice BookApi and a MapManger from their providers on each get.
 */
package com.x.service.di.module;

import com.x.service.api.BookApiClient;
import com.x.service.entity.map.MapManger;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBookApiClientFactory implements Factory<BookApiClient> {

  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<com.x.zssqservice.api.BookApi> zssqApiProvider;

  private final Provider<MapManger> mapMangerProvider;

  public ProvideBookApiClientFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<com.x.zssqservice.api.BookApi> zssqApiProvider, Provider<MapManger> mapMangerProvider) {
    // assert checks only when assertions are enabled; otherwise a null module fails later, in
    // get().
    assert module != null;
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.zssqApiProvider = zssqApiProvider;
    this.mapMangerProvider = mapMangerProvider;
  }

  @Override
  public BookApiClient get() {
    // Each call asks every provider again and calls the module again, so whether instances are
    // shared depends on how they are scoped. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideBookApiClient(okHttpClientProvider.get(), zssqApiProvider.get(), mapMangerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<BookApiClient> create(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<com.x.zssqservice.api.BookApi> zssqApiProvider, Provider<MapManger> mapMangerProvider) {
    return new ProvideBookApiClientFactory(module, okHttpClientProvider, zssqApiProvider, mapMangerProvider);
  }
}
