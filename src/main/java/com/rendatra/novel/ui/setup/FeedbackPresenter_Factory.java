/*
 * Builds FeedbackPresenter for Dagger. Each get() call takes a BookApi from serviceProvider and
 * constructs a new presenter with it. It then applies membersInjector to that presenter and
 * returns it, so every call yields a separate instance.
 */
package com.rendatra.novel.ui.setup;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<BookApi> serviceProvider;

  public FeedbackPresenter_Factory(MembersInjector<FeedbackPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    // These asserts check only when assertions are enabled; otherwise a null serviceProvider is
    // accepted and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The presenter is fully constructed before member injection, so its constructor cannot depend
    // on injected fields.
    return MembersInjectors.injectMembers(membersInjector, new FeedbackPresenter(serviceProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> membersInjector, Provider<BookApi> serviceProvider) {
    return new FeedbackPresenter_Factory(membersInjector, serviceProvider);
  }
}
