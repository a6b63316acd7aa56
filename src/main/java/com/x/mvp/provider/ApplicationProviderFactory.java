/*
 * Dagger factory that returns the Application stored in an ApplicationModule; the same instance
 * comes back on every get, and a null value triggers a NullPointerException.
 */
package com.x.mvp.provider;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProviderFactory implements Factory<Application> {

  private final ApplicationModule module;

  public ApplicationProviderFactory(ApplicationModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationProviderFactory(module);
  }
}
