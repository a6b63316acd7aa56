/*
 * Dagger factory for the zssqservice BookApi, built by ServiceModule.provideZssqApi on the
 * OkHttpClient from its provider.
 */
package com.x.service.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideZssqApiFactory implements Factory<com.x.zssqservice.api.BookApi> {

  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideZssqApiFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public com.x.zssqservice.api.BookApi get() {
    // The client is fetched on each get, not at construction; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideZssqApi(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.x.zssqservice.api.BookApi> create(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideZssqApiFactory(module, okHttpClientProvider);
  }
}
