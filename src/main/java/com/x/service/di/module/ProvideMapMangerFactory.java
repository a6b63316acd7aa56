/*
 * Dagger factory for the MapManger, which comes from ServiceModule.provideMapManger with no
 * dependencies.
 */
package com.x.service.di.module;

import com.x.service.entity.map.MapManger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMapMangerFactory implements Factory<MapManger> {

  private final ServiceModule module;

  public ProvideMapMangerFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MapManger get() {
    // The module is called on each get; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMapManger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapManger> create(ServiceModule module) {
    return new ProvideMapMangerFactory(module);
  }
}
