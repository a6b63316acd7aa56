/*
 * Dagger factory for the HttpLoggingInterceptor, the type ProvideOkHttpClientFactory asks for; it
 * comes from ServiceModule.provideLoggingInterceptor with no dependencies.
 */
package com.x.service.di.module;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

  private final ServiceModule module;

  public ProvideLoggingInterceptorFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The module is called on each get, so whether the same interceptor comes back depends on the
    // module.
    return Preconditions.checkNotNull(module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(ServiceModule module) {
    return new ProvideLoggingInterceptorFactory(module);
  }
}
