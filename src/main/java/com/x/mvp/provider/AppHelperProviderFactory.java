/*
 * Dagger factory producing a ContextHolder: each get asks the application provider for the
 * Application and passes it to ApplicationModule.provideAppHelper, which builds a new holder on
 * every call. A null result is rejected with a NullPointerException.
 */
package com.x.mvp.provider;

import android.app.Application;

import com.x.mvp.util.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppHelperProviderFactory implements Factory<ContextHolder> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public AppHelperProviderFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments pass through.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContextHolder get() {
    return Preconditions.checkNotNull(module.provideAppHelper(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContextHolder> create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new AppHelperProviderFactory(module, applicationProvider);
  }
}
