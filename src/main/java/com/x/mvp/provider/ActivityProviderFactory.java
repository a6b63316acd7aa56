/*
 * Dagger factory that supplies the activity held by an ActivityModule, throwing a
 * NullPointerException with the message below when the module holds null.
 */
package com.x.mvp.provider;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory implements Factory<Activity> {

  private final ActivityModule module;

  public ActivityProviderFactory(ActivityModule module) {
    // Only checked when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityProviderFactory(module);
  }
}
