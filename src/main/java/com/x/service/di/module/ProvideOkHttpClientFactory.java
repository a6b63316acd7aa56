/*
 * Dagger factory that builds the OkHttpClient from ServiceModule.provideOkHttpClient and passes it
 * the logging interceptor from its provider. The repository, API client and zssqservice factories
 * each take an OkHttpClient provider.
 */
package com.x.service.di.module;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {

  private final ServiceModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public ProvideOkHttpClientFactory(ServiceModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    assert module != null;
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched and the module called on each get; a null client throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideOkHttpClient(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ServiceModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new ProvideOkHttpClientFactory(module, interceptorProvider);
  }
}
