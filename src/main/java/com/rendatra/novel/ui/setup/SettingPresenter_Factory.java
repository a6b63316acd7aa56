/*
 * Builds SettingPresenter for Dagger. Each get() call takes a BookApi from serviceProvider and
 * constructs a new presenter with it. It then runs membersInjector over that presenter and returns
 * it, so no instance is shared between calls.
 */
package com.rendatra.novel.ui.setup;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;
  private final Provider<BookApi> serviceProvider;

  public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    // These asserts check only when assertions are enabled; otherwise a null serviceProvider is
    // accepted and fails only at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SettingPresenter get() {
    // The constructor runs before member injection, so it cannot rely on injected fields.
    return MembersInjectors.injectMembers(membersInjector, new SettingPresenter(serviceProvider.get()));
  }

  public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new SettingPresenter_Factory(membersInjector, serviceProvider);
  }
}
