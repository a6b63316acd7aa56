/*
 * Dagger factory that builds a new AppBarPresenter on each get and runs its members injector on
 * it, so every caller receives its own instance.
 */
package com.x.mvp.appbar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppBarPresenter_Factory implements Factory<AppBarPresenter> {
  private final MembersInjector<AppBarPresenter> presenterMembersInjector;

  public AppBarPresenter_Factory(MembersInjector<AppBarPresenter> presenterMembersInjector) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
  }

  @Override
  public AppBarPresenter get() {
    // injectMembers returns the same instance it injected, which is the presenter just built.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new AppBarPresenter());
  }

  public static Factory<AppBarPresenter> create(MembersInjector<AppBarPresenter> presenterMembersInjector) {
    return new AppBarPresenter_Factory(presenterMembersInjector);
  }
}
