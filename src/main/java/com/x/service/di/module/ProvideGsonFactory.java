/*
 * Dagger factory for the Gson instance, which comes from ServiceModule.provideGson with no
 * dependencies.
 */
package com.x.service.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGsonFactory implements Factory<Gson> {

  private final ServiceModule module;

  public ProvideGsonFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ServiceModule module) {
    return new ProvideGsonFactory(module);
  }
}
