/*
 * Dagger factory that supplies the fragment held by a FragmentModule; get rejects a null fragment
 * with a NullPointerException carrying the fixed message.
 */
package com.x.mvp.provider;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentProviderFactory implements Factory<Fragment> {

  private final FragmentModule module;

  public FragmentProviderFactory(FragmentModule module) {
    // Only enforced when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Fragment get() {
    return Preconditions.checkNotNull(module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Fragment> create(FragmentModule module) {
    return new FragmentProviderFactory(module);
  }
}
